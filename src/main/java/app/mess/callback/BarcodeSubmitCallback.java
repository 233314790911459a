/*
 * Handles the server's reply to a barcode submission made from PemilihanSPBarcode. The progress
 * dialog that the caller shows is dismissed first in both handlers. A transport failure or an
 * empty body shows a fixed system-error message through the activity. A true status opens a
 * confirmation dialog, and a false status shows the server's remarks.
 */
package app.mess.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.PemilihanSPBarcode;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BarcodeSubmitCallback implements Callback<ReturnValue> {

    private final PemilihanSPBarcode activity;
    private final ProgressDialog dialog;


    public BarcodeSubmitCallback(PemilihanSPBarcode activity, ProgressDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        dialog.dismiss();

        // A non-2xx response has a null body, so it is reported like a failure.
        if(response.body() == null)
        {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        // Retrofit keeps the parsed body, so each body() call here returns the same object that
        // was checked for null above.
        if(response.body().isStatus())
        {
            PemilihanSPBarcode pemilihanSPBarcode = activity;
            String remarks = response.body().getRemarks();

            com.yarolegovich.lovelydialog.LovelyStandardDialog d = new com.yarolegovich.lovelydialog.LovelyStandardDialog(pemilihanSPBarcode, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            d.setTopColorRes(R.color.approved);
            // The dialog cannot be cancelled, so it can only be left through its Ok button, whose
            // listener is given the activity.
            d.setCancelable(false);
            d.setIcon(R.drawable.temp_ic_sentiment_white);
            d.setTitle("Info");
            d.setMessage(remarks);

            d.setPositiveButton("Ok", new PemilihanSPBarcodeClickListener(pemilihanSPBarcode));

            d.show();
        }
        else{

            // The server's remarks are passed through unchanged, so the user reads whatever
            // explanation the server sends.
            activity.showDialogIfo(response.body().getRemarks());

        }

    }
}
