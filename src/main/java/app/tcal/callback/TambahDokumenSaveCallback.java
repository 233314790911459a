package app.tcal.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalTambahDokumenHistoryAlat;
import com.calnovik.onepama.general.R;

import v.b;
import v.d_2;
import v.n_2;

/**
 * Handles the reply to adding a document; success opens a non-cancelable dialog whose Ok runs
 * HistoryCloseListener.
 */
public class TambahDokumenSaveCallback implements d_2<ReturnValue> {
    public final TcalTambahDokumenHistoryAlat alat;
    public final ProgressDialog dialog;

    public TambahDokumenSaveCallback(TcalTambahDokumenHistoryAlat alat, ProgressDialog dialog) {
        this.alat = alat;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(b<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        alat.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(b<ReturnValue> call, n_2<ReturnValue> response) {
        dialog.dismiss();
        ReturnValue returnValue = response.b;
        if (returnValue.isStatus()) {
            h.j0.a.c successDialog = new h.j0.a.c(alat, h.j0.a.c.a.HORIZONTAL);
            successDialog.e(R.color.approved);
            // Blocks back/outside dismissal so the Ok handler always runs.
            successDialog.a_19.setCancelable(false);
            successDialog.b(R.drawable.temp_ic_sentiment_white);
            successDialog.d.setVisibility(View.VISIBLE);
            successDialog.d.setText("Info");
            successDialog.e.setVisibility(View.VISIBLE);
            successDialog.e.setText("Dokumen berhasil ditambahkan!");
            successDialog.c("Ok", new HistoryCloseListener(alat));
            successDialog.a();
        } else {
            // The server's remarks explain a rejected save.
            alat.showDialogIfo(returnValue.getRemarks());
        }
    }
}
