/*
 * Retrofit callback for an OPA exception action sent from OPAExceptionActionOmas. It dismisses the
 * progress dialog on every path before showing anything. A true status opens a non-cancelable info
 * dialog with the server remarks, and its Ok button runs OpaExceptionInfoOkListener. A false
 * status shows the remarks through showDialogIfo. A null body or a failed call shows the fixed
 * system-error message.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.OPAExceptionActionOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpaExceptionCallback implements Callback<ReturnValueOmas> {

    public final OPAExceptionActionOmas activity;
    public final ProgressDialog dialog;

    public OpaExceptionCallback(OPAExceptionActionOmas omas, ProgressDialog dialog) {
        this.activity = omas;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        dialog.dismiss();
        ReturnValueOmas result = response.body();
        // A null body, as on a non-2xx response, shows the system message.
        if (result == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (result.isStatus()) {
            String remarks = result.getRemarks();
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            // Non-cancelable, so Ok, with OpaExceptionInfoOkListener, is the only way to close
            // this dialog.
            infoDialog.setCancelable(false);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            infoDialog.setTitle("Info");
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("Ok", new OpaExceptionInfoOkListener(activity));
            infoDialog.show();
        } else {
            // A false status reuses the server remarks as the error text rather than the fixed
            // message.
            activity.showDialogIfo(result.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        dialog.dismiss();
        // Network or conversion failures land here and get the same fixed text as a null body.
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
