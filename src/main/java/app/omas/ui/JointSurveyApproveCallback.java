/*
 * Retrofit callback for approving joint survey payload data on the list screen. The progress
 * dialog passed in is dismissed first on every outcome. A body whose status is true opens a
 * non-cancelable success dialog whose Ok button runs DataDocumentReloadListener for the activity.
 * A false status, a null body or a network failure shows an info dialog through
 * GeneralFunctionOmas.showDialog instead.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.ListPayloadJointSurvey;
import com.calnovik.omas.model.GeneralFunctionOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JointSurveyApproveCallback implements Callback<ReturnValueOmas> {
    public final ListPayloadJointSurvey activity;
    /**
     * Dialog opened by the caller before the request; it is dismissed at the start of both
     * callback methods, before any result dialog appears.
     */
    public final ProgressDialog progressDialog;

    public JointSurveyApproveCallback(ListPayloadJointSurvey activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        progressDialog.dismiss();
        // Transport failures get a connection message, unlike server-side rejections, which get
        // the save-failed message below.
        GeneralFunctionOmas.showDialog(activity, "Info","Cek koneksi internet anda!",R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        progressDialog.dismiss();
        // A null body, as on an error status, is reported as a failure.
        ReturnValueOmas returnValue = response.body();

        if(returnValue != null && returnValue.isStatus()){
            LovelyStandardDialog successDialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            // Colour and icon come from the omas R class, while the failure dialogs use the icon
            // from the other R class imported at the top.
            successDialog.setTopColorRes(com.calnovik.onepama.omas.R.color.approved);
            // Not cancelable, so back presses and outside taps do not close it and the Ok button,
            // which runs the reload listener, is the way out.
            successDialog.setCancelable(false);
            successDialog.setIcon(com.calnovik.onepama.omas.R.drawable.temp_ic_sentiment_white_omas);
            successDialog.setTitle("Info");
            successDialog.setMessage("Data berhasil di Approve !!!");
            successDialog.setPositiveButton("Ok", new DataDocumentReloadListener(activity));
            successDialog.show();
        } else{
            // A false status and a null body both land here and show the same save-failed message.
            GeneralFunctionOmas.showDialog(activity, "Info","Terjadi kesalahan! Data gagal disimpan!",R.drawable.ic_info);
        }
    }
}
