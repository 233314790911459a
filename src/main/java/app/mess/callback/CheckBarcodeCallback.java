/*
 * Handles the server's reply to a barcode check from MessExCheckBarcode, in the same way as the
 * barcode submission reply. The progress dialog is dismissed first. Failures and empty bodies give
 * a fixed system-error message, and a true status opens a green dialog with the remarks that
 * cannot be cancelled. A false status shows the remarks through the activity.
 */
package app.mess.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.MessExCheckBarcode;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckBarcodeCallback implements Callback<ReturnValue> {

    private final MessExCheckBarcode activity;
    private final ProgressDialog dialog;


    public CheckBarcodeCallback(MessExCheckBarcode activity, ProgressDialog dialog) {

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

        // A non-2xx response has a null body, so it is shown as a system error.
        if(response.body() == null)
        {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if(response.body().isStatus())
        {
            MessExCheckBarcode movingPassSubmitActivity = activity;
            String remarks = response.body().getRemarks();

            com.yarolegovich.lovelydialog.LovelyStandardDialog d = new com.yarolegovich.lovelydialog.LovelyStandardDialog(movingPassSubmitActivity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            d.setTopColorRes(R.color.approved);
            d.setCancelable(false);
            d.setIcon(R.drawable.temp_ic_sentiment_white);
            d.setTitle("Info");
            d.setMessage(remarks);

            // CheckBarcodeClickListener has an empty onClick, so pressing Ok runs no code from
            // this package beyond what the dialog itself does.
            d.setPositiveButton("Ok", new CheckBarcodeClickListener(movingPassSubmitActivity));

            d.show();
        }
        else{

            // The remarks string from the server becomes the message unchanged.
            activity.showDialogIfo(response.body().getRemarks());

        }

    }
}
