/*
 * Handles the server's answer to a supervisor validation. The progress dialog passed in is
 * dismissed first on every path. A true status shows a non-cancelable dialog with the server
 * remarks, and its Ok button is handled by ValidasiAtasanOkListener. A false status shows the
 * remarks through the activity's info dialog. A missing body and a transport failure both show the
 * same fixed system-problem message.
 */
package app.phd.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.phd.activity.PHDValidasiAtasan;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiAtasanCallback implements Callback<ReturnValue> {

    /**
     * Dismissed first in both onResponse and onFailure, before any other dialog is shown.
     */
    private final ProgressDialog dialog;
    private final PHDValidasiAtasan atasan;

    public ValidasiAtasanCallback(PHDValidasiAtasan atasan, ProgressDialog dialog) {
        this.atasan = atasan;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        ReturnValue body = response.body();
        // Returning early on a null body keeps isStatus and getRemarks from being called on it.
        if (body == null) {
            atasan.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        boolean status = body.isStatus();
        String remarks = body.getRemarks();

        if (status) {
            // Non-cancelable info dialog showing the server remarks
            com.yarolegovich.lovelydialog.LovelyStandardDialog okDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(atasan, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            okDialog.setTopColorRes(R.color.approved);
            okDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            okDialog.setTitle("Info");
            okDialog.setCancelable(false);
            okDialog.setMessage(remarks);
            okDialog.setPositiveButton("Ok", new ValidasiAtasanOkListener(atasan));
            okDialog.show();
        } else {
            // A false status shows the server remarks through the activity's plain info dialog,
            // with no Ok listener.
            atasan.showDialogIfo(remarks);
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        atasan.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
