/*
 * Handles the server reply to an operator update from the pocket floss screen. The progress dialog
 * is dismissed first in every path. A network failure and a reply without a body both show the
 * same fixed system message, status false shows the server remarks, and status true shows a
 * non-cancelable info dialog whose Ok button runs PocketFlossFinishListener.
 */
package app.omas.ui;

import android.app.ProgressDialog;

import com.calnovik.omas.activity.PocketFlossUpdateOperator;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OperatorResponseCallback implements Callback<ReturnValueOmas> {
    public final PocketFlossUpdateOperator activity;
    public final ProgressDialog progressDialog;

    public OperatorResponseCallback(PocketFlossUpdateOperator act, ProgressDialog pd) {
        this.activity = act;
        this.progressDialog = pd;
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        progressDialog.dismiss();
        this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        progressDialog.dismiss();
        // A non-2xx response gives a null body, which shows the system message.
        ReturnValueOmas body = response.body();
        if (body == null) {
            this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        // Only a true status reaches the finish listener; the server's remarks text becomes the
        // dialog message.
        if (body.isStatus()) {
            String remarks = body.getRemarks();
            final LovelyStandardDialog dialog = new LovelyStandardDialog(this.activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            dialog.setTitle("Info");
            dialog.setMessage(remarks);
            dialog.setPositiveButton("Ok", new PocketFlossFinishListener(this.activity));
            dialog.show();
            return;
        }
        // Status false keeps the user on the screen and shows the server's remarks as an info
        // message.
        this.activity.showDialogIfo(body.getRemarks());
    }
}
