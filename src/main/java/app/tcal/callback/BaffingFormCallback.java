/*
 * Retrofit callback for a save request made from RetBaffingForm. After dismissing the progress
 * dialog it branches on the ReturnValue. A true status shows a non-cancelable LovelyStandardDialog
 * whose Ok button finishes the form through BaffingFormOkListener. A false status shows the server
 * remarks, and a missing body or a failed call shows the general error text, leaving the form open
 * for another try.
 */
package app.tcal.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.RetBaffingForm;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Response;

public class BaffingFormCallback implements retrofit2.Callback<ReturnValue> {
    public final RetBaffingForm form;
    public final ProgressDialog progressDialog;

    public BaffingFormCallback(RetBaffingForm form, ProgressDialog progressDialog) {
        this.form = form;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        // The null check comes first so isStatus is never called on a missing body; the next
        // branch then handles the null case.
        if (returnValue != null && returnValue.isStatus()) {
            // success dialog, then close the screen
            LovelyStandardDialog dialog = new LovelyStandardDialog(form, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Not cancelable, so back or an outside tap cannot hide the dialog and leave the saved
            // form open; Ok is the only way out.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Data tersimpan ke server!");
            dialog.setPositiveButton("Ok", new BaffingFormOkListener(form));
            dialog.show();
        } else if (returnValue == null) {
            form.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else {
            form.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        form.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
