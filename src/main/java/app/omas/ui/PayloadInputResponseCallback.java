/*
 * Handles the server's reply to a payload PICA sticky submission. It always dismisses the progress
 * dialog first. On a status-true body it shows a success dialog with the remarks; otherwise it
 * shows the remarks or a fixed system-error message through the activity's showDialogIfo.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.PayloadInputPicaSticky;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayloadInputResponseCallback implements Callback<ReturnValueOmas> {
    public final PayloadInputPicaSticky activity;
    public final ProgressDialog progressDialog;

    public PayloadInputResponseCallback(PayloadInputPicaSticky activity, ProgressDialog progressDialog) {

        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        // Dismissed before any branch, so the spinner never outlives the request.
        progressDialog.dismiss();
        // Body is null on non-2xx responses, which show the system message.
        ReturnValueOmas barang = response.body();

        if (barang == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        // When isStatus is false, the server's remarks are shown in the plain info dialog instead.
        if (barang.isStatus()) {
            String remarks = barang.getRemarks();
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Cancelling is disabled so the user must press Ok, which closes the form (PicaStickyCloseClickListener).
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            dialog.setTitle("Info");
            dialog.setMessage(remarks);
            dialog.setPositiveButton("Ok", new PicaStickyCloseClickListener(activity));
            dialog.show();
        } else {
            activity.showDialogIfo(barang.getRemarks());

        }
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        // Network failures show the same text as a null body, so the user sees no difference
        // between the two.
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

    }
}
