/*
 * Handles the server's answer to an add-member request from the AddMember screen. A successful
 * response with a true status opens EventOnline, passing on the screen's header. A false status
 * shows the server's remarks in a dialog and leaves the user on AddMember. A non-2xx response, a
 * null body or a transport failure calls member.ErrorDialog(). Every branch dismisses the progress
 * dialog.
 */
package app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import app.text.ViewUtils;
import com.calnovik.general.AddMember;
import com.calnovik.general.EventOnline;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddMemberCallback implements Callback<ReturnValue> {
    public final ProgressDialog progressDialog;
    public final AddMember member;

    public AddMemberCallback(AddMember member, ProgressDialog progressDialog) {
        this.member = member;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        // A body is only read when the HTTP status is successful and the body is not null, so the
        // status check below cannot hit a null.
        if (response.isSuccessful() && response.body() != null) {
            ReturnValue qcReturn = response.body();

            if (qcReturn.isStatus()) {
                Intent i = new Intent(member, EventOnline.class);
                i.putExtra("header", member.header);
                // CLEAR_TOP brings an EventOnline already in the task to the front and drops the
                // activities above it, instead of stacking a second copy.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                member.startActivity(i);
            } else {
                String remarks = qcReturn.getRemarks();
                // The dialog is bound to the AddMember activity, so it shows over that screen.
                com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(member, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                messageDialog.setTopColorRes(R.color.rejected);
                messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                messageDialog.setTitle("Info");
                                messageDialog.setMessage(remarks);
                messageDialog.setPositiveButton("", null);
                messageDialog.show();
            }
            // The progress dialog is dismissed after the navigation or the message dialog has been
            // started.
            progressDialog.dismiss();
        } else {
            member.ErrorDialog();
            progressDialog.dismiss();
        }

    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        member.ErrorDialog();
        progressDialog.dismiss();
    }
}
