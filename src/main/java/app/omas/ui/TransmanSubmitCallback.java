package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.PayloadInputTransman;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import h.j0.a.c;

import v.b;
import v.d_2;
import v.n_2;

public class TransmanSubmitCallback implements d_2<ReturnValueOmas> {
    public final PayloadInputTransman transman;
    public final ProgressDialog dialog;

    public TransmanSubmitCallback(PayloadInputTransman transman, ProgressDialog dialog) {
        this.transman = transman;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(b<ReturnValueOmas> call, Throwable t) {
        dialog.dismiss();
        transman.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(b<ReturnValueOmas> call, n_2<ReturnValueOmas> response) {
        // The progress dialog is dismissed before the body is read, so it closes even if reading
        // the result throws.
        dialog.dismiss();
        // A null body on an unsuccessful response throws at isStatus.
        ReturnValueOmas item = response.b;
        if (item.isStatus()) {
            String remarks = item.getRemarks();
            // Non-cancelable info dialog showing the server remarks
            c successDialog = new c(transman, c.a.HORIZONTAL);
            successDialog.e(R.color.approved);
            successDialog.a_19.setCancelable(false);
            successDialog.b(R.drawable.temp_ic_sentiment_white_omas);
            successDialog.d.setVisibility(View.VISIBLE);
            successDialog.d.setText("Info");
            successDialog.e.setVisibility(View.VISIBLE);
            successDialog.e.setText(remarks);
            // Closing is left to TransmanSuccessOkListener, since the dialog cannot be cancelled.
            successDialog.c("Ok", new TransmanSuccessOkListener(transman));
            successDialog.a();
        } else {
            transman.showDialogIfo(item.getRemarks());
        }
    }
}
