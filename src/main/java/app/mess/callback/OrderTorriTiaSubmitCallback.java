/*
 * Retrofit callback that closes a progress dialog and reports the result of an order submission on
 * a MessExOrderTorriTiaManual screen. A body with status true opens a LovelyStandardDialog that
 * shows the returned remarks; its Ok button uses a listener that does nothing. Status false shows
 * the remarks through showDialogIfo. An empty body and a network failure both show the same fixed
 * message.
 */
package app.mess.callback;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.MessExOrderTorriTiaManual;
import com.calnovik.onepama.general.R;

public class OrderTorriTiaSubmitCallback implements Callback<ReturnValue> {
    public final MessExOrderTorriTiaManual manual;
    public final ProgressDialog dialog;

    public OrderTorriTiaSubmitCallback(MessExOrderTorriTiaManual manual, ProgressDialog dialog) {
        this.manual = manual;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The dialog is dismissed first, so each response path closes the progress dialog before
        // any message appears.
        dialog.dismiss();
        // Retrofit gives a null body for unsuccessful responses, so this branch also covers HTTP
        // errors.
        if (response.body() == null) {
            manual.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
            return;
        }
        if (response.body().isStatus()) {
            String remarks = response.body().getRemarks();
            // non-cancelable success dialog with a single "Ok" button
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(manual, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            successDialog.setCancelable(false);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            successDialog.setTitle("Info");
            successDialog.setMessage(remarks);
            successDialog.setPositiveButton("Ok", new OrderTorriTiaNoopClickListener(manual));
            successDialog.show();
        } else {
            // A response without a body is handled before isStatus() above.
            manual.showDialogIfo(response.body().getRemarks());

        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        manual.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
    }
}
