/*
 * Handles the reply to the spare-part return validation posted by
 * SparepartReturnSubmitClickListener, and always dismisses that listener's progress dialog first.
 * Only an HTTP success whose body has a true status shows a LovelyStandardDialog. That dialog's OK
 * button moves on to SparepartManagementActivity through SparepartManagementClickListener. An
 * error code, an empty body, a false status and a transport failure all show the same failed
 * message through the activity.
 */
package app.zaldara.listeners;

import android.app.ProgressDialog;
import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.calnovik.general.jiep.zaldara.activity.ValidasiPengembalianSparepartActivity;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.text.ViewUtils;

public class SparepartReturnCallback implements Callback<ReturnValue> {
    public final ValidasiPengembalianSparepartActivity activity;
    public final ProgressDialog dialog;

    public SparepartReturnCallback(ValidasiPengembalianSparepartActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissed before branching so the spinner closes on every reply path, matching
        // onFailure.
        dialog.dismiss();

        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    // The success dialog has a single OK button, and nothing closes the screen
                    // until that button is tapped.
                    LovelyStandardDialog successDialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    ViewUtils.bindIconRow(successDialog, R.color.colorPrimary, R.color.colorPrimary, R.drawable.temp_ic_true_saving);
                    successDialog.setTitle("Success");
                    successDialog.setMessage("Validasi Pengembalian Sparepart Sukses.");
                    successDialog.setPositiveButton("OK", new SparepartManagementClickListener(activity));
                    successDialog.show();
                } else {
                    // A false status, an empty body and an HTTP error all share this one message,
                    // so the user cannot tell them apart.
                    activity.showFailedDialog(activity, "Validasi Pengembalian Sparepart Gagal");
                }
            } else {
                activity.showFailedDialog(activity, "Validasi Pengembalian Sparepart Gagal");
            }
        } else {
            activity.showFailedDialog(activity, "Validasi Pengembalian Sparepart Gagal");
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        dialog.dismiss();

        activity.showFailedDialog(activity, "Validasi Pengembalian Sparepart Gagal");
    }
}
