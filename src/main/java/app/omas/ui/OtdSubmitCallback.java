/*
 * Retrofit callback for submitting the OTD problem form. Both methods dismiss the caller's
 * progress dialog first. A network failure or a null body shows a fixed system-problem message
 * through the activity's showDialogIfo. A body with status true opens a non-cancelable success
 * dialog showing the server's remarks, whose Ok button finishes the activity through
 * OtdDoneClickListener. Status false shows the remarks through showDialogIfo.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.OPAProblemOmasOTD;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtdSubmitCallback implements Callback<ReturnValueOmas> {
    public final OPAProblemOmasOTD activity;
    /**
     * Shown by the caller while the request runs and closed here at the start of either callback
     * method.
     */
    public final ProgressDialog progressDialog;

    public OtdSubmitCallback(OPAProblemOmasOTD omasOTD, ProgressDialog progressDialog) {
        this.activity = omasOTD;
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

        // A null body, as on an error status, shows the system message.
        ReturnValueOmas returnValue = response.body();

        if (returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            // Returning early keeps the status check below from running on a null body.
            return;
        }
        if(returnValue.isStatus()){
            String remarks = returnValue.getRemarks();
            LovelyStandardDialog successDialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            // Not cancelable, so the activity is closed only through the Ok button's
            // OtdDoneClickListener.
            successDialog.setCancelable(false);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            successDialog.setTitle("Info");
            successDialog.setMessage(remarks);
            successDialog.setPositiveButton("Ok", new OtdDoneClickListener(activity));
            successDialog.show();
        } else{
            // The server's remarks are shown as they are, so the wording of a rejection comes from
            // the response.
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }

}
