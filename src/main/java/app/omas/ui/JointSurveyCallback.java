/*
 * Retrofit callback for a joint-survey submission from InputPayloadJointSurvey. Every path first
 * dismisses the progress dialog it was given, so the spinner does not outlive the request. A true
 * status shows a non-cancelable info dialog with the server remarks, and its Ok button is bound to
 * JointSurveyFinishListener. A false status shows the remarks through the activity's
 * showDialogIfo. A null body or a network failure shows the fixed system-error message instead.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.InputPayloadJointSurvey;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JointSurveyCallback implements Callback<ReturnValueOmas> {

    public final InputPayloadJointSurvey activity;
    public final ProgressDialog dialog;

    public JointSurveyCallback(InputPayloadJointSurvey survey, ProgressDialog dialog) {
        this.activity = survey;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        dialog.dismiss();
        ReturnValueOmas result = response.body();
        // The body is null for an error response, so the fixed message is shown instead.
        if (result == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (result.isStatus()) {
            String remarks = result.getRemarks();
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            // With cancel turned off, the back key and outside taps do not close the dialog, so
            // the user leaves through Ok and JointSurveyFinishListener.
            infoDialog.setCancelable(false);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            infoDialog.setTitle("Info");
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("Ok", new JointSurveyFinishListener(activity));
            infoDialog.show();
        } else {
            // A rejected submission still carries the server's remarks, and these are shown as the
            // message.
            activity.showDialogIfo(result.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        dialog.dismiss();
        // A transport failure gets the same fixed message as a null body, so the user sees one
        // error text for both cases.
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
