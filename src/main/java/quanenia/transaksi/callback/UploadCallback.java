/*
 * Retrofit callback for the file upload started by FilePathChooser. Each outcome dismisses the
 * non-cancelable progress dialog. An accepted upload puts the server's file name into edtNamaFile,
 * and a rejected one shows the server remarks. An error reply or a network failure shows a general
 * system-problem message.
 */
package quanenia.transaksi.callback;

import android.app.ProgressDialog;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadCallback implements Callback<ReturnValue> {
    private final QuaneniaTransaksi transaksi;
    private final ProgressDialog dialog;

    public UploadCallback(QuaneniaTransaksi transaksi, ProgressDialog dialog) {
        this.transaksi = transaksi;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Read before the success check but used only on the success path.
        final ReturnValue value = response.body();
        if (response.isSuccessful()) {

            if (value.isStatus()) {
                // After an upload, the form holds the file name the server returned, not the local
                // path.
                transaksi.edtNamaFile.setText(value.getFilename());

            } else {

                transaksi.showDialogIfo(value.getRemarks());
            }

            dialog.dismiss();

        }
        else {
            dialog.dismiss();
            transaksi.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        transaksi.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
