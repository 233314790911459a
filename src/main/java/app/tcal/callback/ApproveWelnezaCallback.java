/*
 * Handles the server reply to a welneza approval made on TcalApproveWelnezaBaru. The progress
 * dialog is dismissed first on every path. A true status opens a success dialog whose Ok button is
 * handled by ApproveWelnezaBaruCloseListener. A false status shows the server's remarks, and a
 * null body or a failed call shows a fixed system-error message.
 */
package app.tcal.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalApproveWelnezaBaru;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproveWelnezaCallback implements Callback<ReturnValue> {
    public final TcalApproveWelnezaBaru activity;
    public final ProgressDialog progressDialog;

    public ApproveWelnezaCallback(TcalApproveWelnezaBaru activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissed before the body is read, so the dialog closes even when the reply carries no
        // body.
        progressDialog.dismiss();
        // A null body, such as on a non-2xx response, is reported like a failed call.
        ReturnValue result = response.body();
        if(result == null){
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if(result.isStatus()){
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // The dialog can't be cancelled, so the user has to press "Ok", which runs
            // WelnezaOkListener.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Alat berhasil di welneza!");
            dialog.setPositiveButton("Ok", new ApproveWelnezaBaruCloseListener(activity));
            dialog.show();
        }else{
            // A false status uses the server-supplied remarks as the dialog text, so the wording
            // of this error comes from the server, not from this class.
            activity.showDialogIfo(result.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
