/*
 * Handles the server's ReturnValueOmas reply to a wearable action sent from OPAWearableActionOmas.
 * The progress dialog is dismissed first on every outcome. A missing body or a network failure
 * shows a fixed system-problem message, and a false status shows the server's remarks through
 * showDialogIfo. A true status shows the remarks in a non-cancelable Info dialog whose button is
 * handled by WearableInfoOkListener.
 */
package app.omas.ui;

import android.app.ProgressDialog;

import com.calnovik.omas.activity.OPAWearableActionOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WearableActionCallback implements Callback<ReturnValueOmas> {

    public final OPAWearableActionOmas activity;
    public final ProgressDialog dialog;

    public WearableActionCallback(OPAWearableActionOmas opaWearableAction, ProgressDialog progressDialog) {
        this.activity = opaWearableAction;
        this.dialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        // Dismissed before any other step, so the progress dialog is already gone when a result
        // dialog opens.
        dialog.dismiss();

        // Retrofit gives no body for an unsuccessful HTTP response, so such a response takes the
        // same path as a null result.
        ReturnValueOmas returnValue = response.body();
        if (returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            String remarks = returnValue.getRemarks();
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            // Not cancelable, so the user can close it only through the positive button.
            infoDialog.setCancelable(false);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            infoDialog.setTitle("Info");
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("", new WearableInfoOkListener(activity));
            infoDialog.show();
        } else {
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        dialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
