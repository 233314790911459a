/*
 * Handles the Retrofit reply to a barcode approval request on behalf of TwentyBarcode. Network
 * failures and empty bodies show one fixed error text through showDialogIfo, and a body with
 * status false shows the server's remarks the same way. A body with status true shows the remarks
 * in an Info dialog whose Ok button uses TwentyBarcodeOkListener.
 */
package app.mess.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.TwentyBarcode;
import com.calnovik.onepama.general.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BarcodeApprovalCallback implements Callback<ReturnValue> {
    public final TwentyBarcode barcode;
    public final ProgressDialog progressDialog;

    public BarcodeApprovalCallback(TwentyBarcode barcode, ProgressDialog progressDialog) {
        this.barcode = barcode;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        this.progressDialog.dismiss();
        this.barcode.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The progress dialog is closed before the body is examined, so it is gone whichever of
        // the three outcomes follows.
        this.progressDialog.dismiss();
        // A response without a body is reported as a system problem.
        if (response.body() == null) {
            this.barcode.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (response.body().isStatus()) {
            String remarks = response.body().getRemarks();
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this.barcode, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // The dialog is not cancelable, so a back press or an outside touch cannot close it;
            // the user has to use the Ok button.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage(remarks);
            dialog.setPositiveButton("Ok", new TwentyBarcodeOkListener(this.barcode));
            dialog.show();
        } else {
            this.barcode.showDialogIfo(response.body().getRemarks());
        }

    }
}
