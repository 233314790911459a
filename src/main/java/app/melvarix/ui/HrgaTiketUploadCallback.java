package app.melvarix.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.melvarix.activity.HrgaUploadTiketGS;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for an HRGA ticket upload; both outcomes show a non-cancelable dialog carrying
 * the server's remarks.
 */
public class HrgaTiketUploadCallback implements Callback<ReturnValueMelvarix> {

    private final HrgaUploadTiketGS activity;
    private final ProgressDialog dialog;


    public HrgaTiketUploadCallback(HrgaUploadTiketGS activity,
                                   ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        dialog.dismiss();
        ReturnValueMelvarix returnValue = response.body();
        // Success and failure differ only in colour, icon and the "Ok" action: success finishes
        // the activity, failure uses the empty listener.
        if (returnValue.isStatus()) {
            String remarks = returnValue.getRemarks();
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this.activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            // Colour and drawable ids come from the melvarix R class, while the info icon used in
            // onFailure comes from the onepama R.
            successDialog.e(com.calnovik.onepama.melvarix.R.color.approved);
            successDialog.a_19.setCancelable(false);
            successDialog.b(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_white_melvarix);
            successDialog.d.setVisibility(View.VISIBLE);
            successDialog.d.setText("Info");
            successDialog.e.setVisibility(View.VISIBLE);
            successDialog.e.setText(remarks);
            successDialog.c("Ok", new HrgaFinishClickListener(this.activity));
            successDialog.a();
        } else {
            String remarks = returnValue.getRemarks();
            com.yarolegovich.lovelydialog.LovelyStandardDialog failedDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this.activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            failedDialog.e(com.calnovik.onepama.melvarix.R.color.red);
            failedDialog.a_19.setCancelable(false);
            failedDialog.b(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_dissatisfied_melvarix);
            failedDialog.d.setVisibility(View.VISIBLE);
            failedDialog.d.setText("Info");
            failedDialog.e.setVisibility(View.VISIBLE);
            failedDialog.e.setText(remarks);
            // After a failure, "Ok" uses HrgaTiketEmptyListener and does not finish the activity,
            // so the user can retry.
            failedDialog.c("Ok", new HrgaTiketEmptyListener(this.activity));
            failedDialog.a();
        }
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        dialog.dismiss();
        // A transport failure is reported as a connectivity problem, whatever the throwable was.
        GeneralFunctionMelvarix.showDialog(activity, "Info", "Cek koneksi internet anda!", R.drawable.ic_info);
    }
}
