package app.tcal.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasi;
import com.calnovik.onepama.general.R;

import v.b;
import v.d_2;
import v.n_2;

/**
 * Handles the reply to saving a calibration entry; success shows a dialog that can only be closed
 * with its button.
 */
public class InputKalibrasiSaveCallback implements d_2<ReturnValue> {
    public final TcalInputKalibrasi kalibrasi;
    public final ProgressDialog dialog;

    public InputKalibrasiSaveCallback(TcalInputKalibrasi kalibrasi, ProgressDialog dialog) {
        this.kalibrasi = kalibrasi;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(b<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        kalibrasi.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(b<ReturnValue> call, n_2<ReturnValue> response) {
        dialog.dismiss();
        ReturnValue returnValue = response.b;
        if (returnValue.isStatus()) {
            h.j0.a.c successDialog = new h.j0.a.c(kalibrasi, h.j0.a.c.a.HORIZONTAL);
            successDialog.e(R.color.approved);
            // Not cancelable, so the only way out is "Ok", which runs InputKalibrasiClearListener.
            successDialog.a_19.setCancelable(false);
            successDialog.b(R.drawable.temp_ic_sentiment_white);
            successDialog.d.setVisibility(View.VISIBLE);
            successDialog.d.setText("Info");
            successDialog.e.setVisibility(View.VISIBLE);
            successDialog.e.setText("Data kalibrasi berhasil disimpan!");
            // The Ok handler receives the activity; this button is the only exit from the dialog.
            successDialog.c("Ok", new InputKalibrasiClearListener(kalibrasi));
            successDialog.a();
        } else {
            // Remarks come from the server and are shown as they are.
            kalibrasi.showDialogIfo(returnValue.getRemarks());
        }
    }
}
