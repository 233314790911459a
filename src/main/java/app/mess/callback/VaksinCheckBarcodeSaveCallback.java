/*
 * Reports the ReturnValue from a save on the VaksinCheckBarcode screen. The progress dialog is
 * dismissed first on every path. A successful status shows the server's remarks in a dialog the
 * user cannot cancel, whose Ok button runs VaksinCheckBarcodeDialogOkListener. A status of false,
 * a missing body or a transport failure goes through the activity's showDialogIfo.
 */
package app.mess.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.VaksinCheckBarcode;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VaksinCheckBarcodeSaveCallback implements Callback<ReturnValue> {

    private final VaksinCheckBarcode activity;
    private final ProgressDialog dialog;

    public VaksinCheckBarcodeSaveCallback(VaksinCheckBarcode activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The progress dialog is dismissed before the body is checked, so it is gone on every
        // branch.
        dialog.dismiss();
        // A non-success HTTP response has a null body, so it is reported as a system error.
        ReturnValue ret = response.body();
        if (ret == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        // Success is built here instead of in an activity helper so that its Ok button can carry
        // VaksinCheckBarcodeDialogOkListener.
        if (ret.isStatus()) {
            String remarks = ret.getRemarks();
            com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            // With cancel turned off, a back press or an outside touch cannot close the dialog, so
            // Ok and its listener are the only way out.
            infoDialog.setCancelable(false);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("Ok", new VaksinCheckBarcodeDialogOkListener(activity));
            infoDialog.show();
        } else {
            // A refusal shows the server's remarks, not the generic system-error text.
            activity.showDialogIfo(ret.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
