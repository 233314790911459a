/*
 * Handles the server reply to the repair sync that submitRepair sends. A successful HTTP response
 * with a non-null body counts as success. The user sees a confirmation, and
 * RepairUnsubmittedFragment.moveRepairToSubmitted moves the task from the pending tables into the
 * submitted table. Any other reply, and any network failure, shows a failure dialog. The local
 * task and its parts are then left in place so the user can submit again.
 */
package app.zaldara.repair;

import android.app.ProgressDialog;

import com.calnovik.general.jiep.zaldara.model.ClsZaldaraRetrun;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitRepairCallback implements Callback<ClsZaldaraRetrun> {

    public final RepairUnsubmittedFragment fragment;
    public final ProgressDialog dialog;

    public SubmitRepairCallback(RepairUnsubmittedFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ClsZaldaraRetrun> call, Response<ClsZaldaraRetrun> response) {
        if (response.isSuccessful()) {
            // The body's contents are not inspected. Any non-null body is treated as a successful
            // submit.
            if (response.body() != null) {
                LovelyStandardDialog confirmDialog = new LovelyStandardDialog(fragment.getActivity(),
                        LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                ViewUtils.bindIconRow(confirmDialog, R.color.colorPrimary, R.color.colorPrimary,
                        R.drawable.temp_ic_true_saving);
                confirmDialog.setTitle("Confirmation");
                confirmDialog.setMessage("Data berhasil disubmit");
                confirmDialog.setPositiveButton("OK", null);
                confirmDialog.show();
                // Called after the confirmation is shown. It relies on fragment.pidJobTask still
                // naming the task that was just sent.
                RepairUnsubmittedFragment.moveRepairToSubmitted(fragment);
            } else
                fragment.showFailedDialog(fragment.getActivity(), "Submit data gagal.");
        } else
            fragment.showFailedDialog(fragment.getActivity(), "Submit data gagal.");
        // Runs after every response branch, so the loading dialog closes on success and failure
        // alike.
        dialog.dismiss();
    }

    @Override
    public void onFailure(Call<ClsZaldaraRetrun> call, Throwable t) {
        t.printStackTrace();
        dialog.dismiss();
        // This message differs from the HTTP-error message, so the user can tell a connection
        // failure from a rejected submit.
        fragment.showFailedDialog(fragment.getActivity(), "Submit gagal, periksa koneksi internet anda.");
    }

}
