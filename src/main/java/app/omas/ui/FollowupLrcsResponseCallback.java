/*
 * Reports the result of an LRCS follow-up submission on the FTWFollowupLRCS screen, closing the
 * progress dialog before anything else. When the body's status is true, the server remarks appear
 * in an approved-colored info dialog that cannot be cancelled, and its Ok button runs
 * FollowupFinishListener for the activity. A false status passes the remarks to showDialogIfo. A
 * missing body or a failed call shows the fixed system-error message.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import com.calnovik.omas.activity.FTWFollowupLRCS;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowupLrcsResponseCallback implements Callback<ReturnValueOmas> {
    public final FTWFollowupLRCS activity;
    public final ProgressDialog dialog;

    public FollowupLrcsResponseCallback(FTWFollowupLRCS fTWFollowupLRCS, ProgressDialog progressDialog) {
        this.activity = fTWFollowupLRCS;
        this.dialog = progressDialog;
    }

    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        this.dialog.dismiss();
        // A null body (error status) shows the generic system message.
        ReturnValueOmas body = response.body();
        if (body == null) {
            this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        // The outcome depends on the body's status flag, so an HTTP success with status false
        // still ends in the plain remarks dialog.
        if (body.isStatus()) {
            FTWFollowupLRCS fTWFollowupLRCS = this.activity;
            String remarks = body.getRemarks();
            if (fTWFollowupLRCS != null) {
                LovelyStandardDialog dialog = new LovelyStandardDialog(fTWFollowupLRCS, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.approved);
                dialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
                dialog.setTitle("Info");
                dialog.setCancelable(false);
                dialog.setMessage(remarks);
                dialog.setPositiveButton("Ok", new FollowupFinishListener(fTWFollowupLRCS));
                dialog.show();
                return;
            }
            throw null;
        }
        this.activity.showDialogIfo(body.getRemarks());
    }

    /**
     * Any transport failure, whatever the throwable, ends in the same generic message, and the
     * throwable is neither shown nor logged.
     */
    public void onFailure(Call<ReturnValueOmas> call, Throwable throwable) {
        this.dialog.dismiss();
        this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
