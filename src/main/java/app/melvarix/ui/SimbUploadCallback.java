/*
 * Handles the reply to a document upload from MelvarixUploadSIMB, and always dismisses the
 * progress dialog first. A failed request or a null body shows a fixed system message through
 * showDialogIfo. A false status shows the server's remarks the same way. A true status shows a
 * fixed success message in a non-cancelable dialog.
 */
package app.melvarix.ui;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.MelvarixUploadSIMB;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

public class SimbUploadCallback implements Callback<ReturnValueMelvarix> {
    
    public final MelvarixUploadSIMB simb;
    public final ProgressDialog progressDialog;

    public SimbUploadCallback(MelvarixUploadSIMB simb, ProgressDialog progressDialog) {
        this.simb = simb;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        progressDialog.dismiss();
        simb.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        progressDialog.dismiss();
        
        // The body is used without a success check; a null body is reported as a system error.
        ReturnValueMelvarix returnValue = response.body();
        if (returnValue == null) {
            simb.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        
        if(returnValue.isStatus()){
            // success dialog: colored header, icon, title and message
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(simb, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Not cancelable, so the dialog closes only through Ok, whose SimbCloseClickListener
            // is built with this screen.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_melvarix);
            dialog.setTitle("Info");
            dialog.setMessage("Dokumen berhasil ditambahkan!");
            dialog.setPositiveButton("Ok", new SimbCloseClickListener(simb));
            dialog.show();
        } else {
            // Remarks are shown exactly as the server sent them; unlike the success path, no fixed
            // text is used here.
            simb.showDialogIfo(returnValue.getRemarks());
        }
    }
}
