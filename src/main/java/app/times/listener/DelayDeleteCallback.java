/*
 * Handles the server reply to a delay delete started by DelayListFragment.deleteDelay. The
 * progress dialog passed in is dismissed first in both onResponse and onFailure, and then a result
 * dialog is shown on the owning fragment. On a true status, pressing Ok reloads the delay list
 * through DelayRefreshClickListener. A false status shows the server's remarks, and a failed
 * request shows the same generic system-error text used for a null body.
 */
package app.times.listener;

import retrofit2.Callback;
import retrofit2.Call;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

public class DelayDeleteCallback implements Callback<ReturnValue> {
    public final DelayListFragment fragment;
    public final ProgressDialog dialog;

    public DelayDeleteCallback(DelayListFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, retrofit2.Response<ReturnValue> response) {
        // Dismissed before any branch, so the spinner is gone by the time the result or error
        // dialog appears.
        dialog.dismiss();
        ReturnValue returnValue = response.body();
        // A null body (error status) is reported like a failed request.
        if (returnValue == null) {
            fragment.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog1 = new com.yarolegovich.lovelydialog.LovelyStandardDialog(fragment.getActivity(), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog1.setTopColorRes(R.color.approved);
            dialog1.setCancelable(false);
            dialog1.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog1.setTitle("Info");
            dialog1.setMessage("Data delay berhasil dihapus!");
            // The dialog is not cancelable and Ok is its only button, so closing it always reloads
            // the list and the deleted delay drops out.
            dialog1.setPositiveButton("Ok", new DelayRefreshClickListener(fragment));
            dialog1.show();
        } else {
            // A false status shows the server's remarks unchanged in the fragment's error-styled
            // dialog.
            fragment.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        fragment.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

}
