/*
 * Handles the reply to saving times data from TimesSummaryFragment, and the progress dialog is
 * dismissed on every path. A network failure or an empty body shows a fixed error message, and a
 * false status shows the server's remarks. A true status shows a success dialog whose Ok button
 * runs SummarySavedClickListener.
 */
package app.times.listener;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimesSaveCallback implements Callback<ReturnValue> {
    public final TimesSummaryFragment presenter;
    public final ProgressDialog progressDialog;

    public TimesSaveCallback(TimesSummaryFragment drillingSummaryFragment, ProgressDialog progressDialog) {
        this.presenter = drillingSummaryFragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        presenter.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue result = response.body();
        if (result == null) {
            presenter.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }

        if (result.isStatus()) {
            // The dialog is built on the fragment's activity, so the fragment must still be
            // attached when the reply arrives.
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(presenter.getActivity(), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // The dialog is not cancelable, so the user can leave only through Ok and its
            // SummarySavedClickListener.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Data tersimpan ke server!");
            dialog.setPositiveButton("Ok", new SummarySavedClickListener(presenter));
            dialog.show();
        } else {
            // The server's remarks are shown as given, in place of the fixed text.
            presenter.showDialogIfo(result.getRemarks());
        }
    }
}
