/*
 * Retrofit callback for an upload from MelvarixUploadVaksin: each path first dismisses the
 * progress dialog, then shows exactly one message. Network failures and replies without a body
 * share one fixed apology through the screen's showDialogIfo, and a false status flag shows the
 * server's remarks the same way. Only a true flag reaches the success dialog, so only that path
 * leads to VaksinFinishClickListener.
 */
package app.melvarix.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.MelvarixUploadVaksin;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports a vaccine document upload. On success it shows a blocking dialog whose Ok button hands
 * over to VaksinFinishClickListener.
 */
public class VaksinUploadCallback implements Callback<ReturnValueMelvarix> {

    public final MelvarixUploadVaksin vaksin;
    /**
     * Progress dialog created by the caller; each callback dismisses it before showing anything.
     */
    public final ProgressDialog dialog;

    public VaksinUploadCallback(MelvarixUploadVaksin vaksin, ProgressDialog dialog) {
        this.vaksin = vaksin;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        dialog.dismiss();
        vaksin.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        dialog.dismiss();
        ReturnValueMelvarix rvm = response.body();
        // Retrofit leaves body() null for non-2xx or empty replies, so an HTTP error reads the
        // same as a lost connection.
        if (rvm == null) {
            vaksin.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (rvm.isStatus()) {
            // non-cancelable info dialog: header color, icon, title, message and an Ok button
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(vaksin, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            successDialog.setCancelable(false);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white_melvarix);
            successDialog.setTitle("Info");
            // The success text is fixed; the server's remarks appear only on the false-status
            // branch.
            successDialog.setMessage("Dokumen berhasil ditambahkan!");
            successDialog.setPositiveButton("Ok", new VaksinFinishClickListener(vaksin));
            successDialog.show();
        } else {
            vaksin.showDialogIfo(rvm.getRemarks());
        }
    }
}
