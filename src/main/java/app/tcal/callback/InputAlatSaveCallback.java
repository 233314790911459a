/*
 * Retrofit callback for the save request of TcalInputAlatBaru. It dismisses the progress dialog,
 * then branches on the ReturnValue. A true status shows a non-cancelable success dialog whose Ok
 * button finishes the activity through InputAlatCloseListener. A false status shows the server
 * remarks, and a missing body or a transport failure shows the general error text. Only Ok on the
 * success dialog closes the screen, so on an error the entered data stays for a retry.
 */
package app.tcal.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalInputAlatBaru;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Response;

public class InputAlatSaveCallback implements retrofit2.Callback<ReturnValue> {
    public final TcalInputAlatBaru activity;
    public final ProgressDialog progressDialog;

    public InputAlatSaveCallback(TcalInputAlatBaru activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        // A null body (error status) is reported like a failed request.
        if (returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else if (returnValue.isStatus()) {
            // success dialog; its button closes the screen
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Non-cancelable, so back or an outside tap cannot leave the user on a screen whose
            // data was already saved.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Data kalibrasi berhasil disimpan!");
            dialog.setPositiveButton("Ok", new InputAlatCloseListener(activity));
            dialog.show();
        } else {
            // A false status keeps the activity open and shows the remarks text exactly as the
            // server sent it.
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
