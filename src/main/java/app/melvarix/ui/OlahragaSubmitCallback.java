/*
 * Retrofit callback for a request sent from SegarBugarCreateOlahraga, and every path first
 * dismisses the progress dialog. A transport failure asks the user to check the connection, and an
 * empty body asks them to retry. A body shows its remarks in a non-cancelable dialog whose colour,
 * icon and Ok action depend on status. Status true closes the activity through
 * OlahragaCloseClickListener; status false hands the activity to OlahragaErrorOkClickListener.
 */
package app.melvarix.ui;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.melvarix.activity.SegarBugarCreateOlahraga;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

public class OlahragaSubmitCallback implements Callback<ReturnValueMelvarix> {
    private final SegarBugarCreateOlahraga activity;
    private final ProgressDialog progressDialog;

    public OlahragaSubmitCallback(SegarBugarCreateOlahraga activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        progressDialog.dismiss();
        // ic_info comes from com.calnovik.onepama.R, while the result dialogs below use the fully
        // qualified melvarix R.
        GeneralFunctionMelvarix.showDialog(activity,
                "Info",
                "Cek koneksi internet anda!",
                R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        progressDialog.dismiss();

        // A response with no body shows an info dialog instead of a result dialog.
        ReturnValueMelvarix returnValue = response.body();
        if (returnValue == null) {
            GeneralFunctionMelvarix.showDialog(activity,
                    "Info",
                    "Terjadi kesalahan, silakan coba lagi!",
                    R.drawable.ic_info);
            return;
        }

        // Both branches build the same dialog and differ only in top colour, icon and Ok listener;
        // setCancelable(false) makes Ok the only way to dismiss it.
        if (returnValue.isStatus()) {
            String remarks = returnValue.getRemarks();
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(com.calnovik.onepama.melvarix.R.color.approved);
            dialog.setCancelable(false);
            dialog.setIcon(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_white_melvarix);
            dialog.setTitle("Info");
            dialog.setMessage(remarks);
            dialog.setPositiveButton("Ok", new OlahragaCloseClickListener(activity));
            dialog.show();
        } else {
            // The failure message is the server's remarks, the same field the success branch
            // shows.
            String remarks = returnValue.getRemarks();
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(com.calnovik.onepama.melvarix.R.color.red);
            dialog.setCancelable(false);
            dialog.setIcon(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
            dialog.setTitle("Info");
            dialog.setMessage(remarks);
            dialog.setPositiveButton("Ok", new OlahragaErrorOkClickListener(activity));
            dialog.show();
        }
    }
}
