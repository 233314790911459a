/*
 * Turns the reply to the reward-update request, which RewardClickListener queues, into a
 * LovelyStandardDialog. A successful HTTP reply shows the server's remarks. When the returned
 * status is true the dialog uses the approved colour and its Ok button goes to SsListOpenListener;
 * otherwise it uses the rejected colour with RejectedOkListener. Network failures and unsuccessful
 * replies show a fixed not-sent message instead. Each branch dismisses the ProgressDialog that the
 * caller handed in.
 */
package app.zenterix;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalCallback implements Callback<ReturnValue> {
    /**
     * Supplies the Context for every dialog and is passed on to the Ok-button listeners.
     */
    public final SsListAdapter owner;
    public final ProgressDialog dialog;

    public ApprovalCallback(SsListAdapter owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // On network failure the spinner is closed and the user is told the update was not sent.
        dialog.dismiss();
        showNotSent();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // An unsuccessful HTTP reply closes the spinner and tells the user the update was not sent.
        if (response.isSuccessful()) {
            ReturnValue r = response.body();
            // The status flag in the body only picks the colour, icon and Ok action; both dialogs
            // show the same remarks text.
            if (r.isStatus()) {
                LovelyStandardDialog msg = new LovelyStandardDialog(owner.context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                msg.setTopColorRes(R.color.approved);
                LovelyStandardDialog mx = msg;
                mx.setIcon(R.drawable.temp_ic_sentiment_white);
                msg.setTitle("Info");
                msg.setMessage(r.getRemarks());
                // Ok on the approved dialog starts SSListProgress and finishes the current
                // activity.
                msg.setPositiveButton("Ok", new SsListOpenListener(owner));
                msg.show();
            } else {
                LovelyStandardDialog msg = new LovelyStandardDialog(owner.context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                msg.setTopColorRes(R.color.rejected);
                LovelyStandardDialog mx = msg;
                mx.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                msg.setTitle("Info");
                msg.setMessage(r.getRemarks());
                msg.setPositiveButton("Ok", new RejectedOkListener(owner));
                msg.show();
            }
            // The spinner is dismissed after show(), so the result dialog is already up when the
            // spinner goes.
            dialog.dismiss();
        } else {
            dialog.dismiss();
            showNotSent();
        }
    }

    /**
     * Shared by onFailure and the unsuccessful-reply branch; it uses a fixed message because there
     * is no server remark to show.
     */
    private void showNotSent() {
        LovelyStandardDialog msg = new LovelyStandardDialog(owner.context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        msg.setTopColorRes(R.color.rejected);
        msg.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        msg.setTitle("Info");
        msg.setMessage("The approval could not be sent. Please try again.");
        msg.setPositiveButton("Ok", new RejectedOkListener(owner));
        msg.show();
    }
}
