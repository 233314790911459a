/*
 * Retrofit callback for a ScanOmas submission. Both methods dismiss the caller's progress dialog
 * first. A network failure or null body shows a fixed system-problem message through
 * showDialogIfo. Status true opens a non-cancelable dialog with the server's remarks, whose Ok
 * button calls loadReturnStatus through ScanClickListener. Status false shows the remarks through
 * showDialogIfo.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.ScanOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanSubmitCallback implements Callback<ReturnValueOmas> {
    public final ScanOmas activity;
    /**
     * Opened by the caller while the request runs and dismissed at the start of both callback
     * methods.
     */
    public final ProgressDialog progressDialog;

    public ScanSubmitCallback(ScanOmas omas, ProgressDialog progressDialog) {
        this.activity = omas;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

    }


    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        progressDialog.dismiss();

        // The body is read again for each use; a null body shows the system message.
        if (response.body() == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            // The early return keeps the later body reads from dereferencing null.
            return;
        }
        if(response.body().isStatus()){
            String remarks = response.body().getRemarks();
            LovelyStandardDialog successDialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            // Not cancelable, so the follow-up in ScanClickListener runs only when Ok is pressed.
            successDialog.setCancelable(false);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            successDialog.setTitle("Info");
            successDialog.setMessage(remarks);
            // Ok reloads the return status on the same activity instead of closing it.
            successDialog.setPositiveButton("Ok", new ScanClickListener(activity));
            successDialog.show();
        } else{
            activity.showDialogIfo(response.body().getRemarks());
        }
    }
}
