/*
 * Retrofit callback for a pre-approval submission from PreApprovalMaintenanceOmas. It dismisses
 * the progress dialog first on every path. A true status shows a non-cancelable info dialog with
 * the server remarks, and its Ok button is wired to PreApprovalCloseClickListener. A false status
 * shows the remarks through showDialogIfo. A null body or a call failure shows the fixed
 * system-error message.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.PreApprovalMaintenanceOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreApprovalSubmitCallback implements Callback<ReturnValueOmas> {

    public final PreApprovalMaintenanceOmas activity;
    public final ProgressDialog dialog;

    public PreApprovalSubmitCallback(PreApprovalMaintenanceOmas omas, ProgressDialog dialog) {
        this.activity = omas;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        dialog.dismiss();
        ReturnValueOmas result = response.body();
        // A null body, as with an error response, shows the system message.
        if (result == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (result.isStatus()) {
            String remarks = result.getRemarks();
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            infoDialog.setTitle("Info");
            // Without cancel, the info dialog can only be closed with Ok, so
            // PreApprovalCloseClickListener always runs after a success.
            infoDialog.setCancelable(false);
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("Ok", new PreApprovalCloseClickListener(activity));
            infoDialog.show();
        } else {
            // A false status shows the server's own explanation and not the generic text.
            activity.showDialogIfo(result.getRemarks());
        }

    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        dialog.dismiss();
        // A failed call shows the same fixed message as a null body.
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
