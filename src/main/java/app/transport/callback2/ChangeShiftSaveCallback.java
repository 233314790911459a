/*
 * Handles the reply to saving a shift change. Both callbacks dismiss the caller's progress dialog
 * first. An unsuccessful reply, a missing body or a failed call shows the fixed system error
 * message, and a false status shows the server's remarks. A true status opens a non-cancelable
 * info dialog with a fixed success message. Its Ok button finishes the screen through
 * ChangeShiftCloseListener, so the user must acknowledge the save before leaving.
 */
package app.transport.callback2;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.bis.activity.TransportUpdateRouteBisChangeShift;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeShiftSaveCallback implements Callback<ReturnValue> {
    public final TransportUpdateRouteBisChangeShift activity;
    public final ProgressDialog progressDialog;

    public ChangeShiftSaveCallback(TransportUpdateRouteBisChangeShift activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        // An error reply or a reply with no body gets the same message as a failed call.
        ReturnValue value = response.body();
        if (!response.isSuccessful() || value == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            // Returning here keeps the status branch below from reading a null body.
            return;
        }
        if (value.isStatus()) {
            // Non-cancelable info dialog; its Ok button closes the screen
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Without this, back or a tap outside could close the dialog and leave the screen open
            // after the save.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Detail Change Shift berhasil dirubah!");
            dialog.setPositiveButton("Ok", new ChangeShiftCloseListener(activity));
            dialog.show();
        } else {
            activity.showDialogIfo(value.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
