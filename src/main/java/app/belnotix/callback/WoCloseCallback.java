/*
 * Reports the server's answer to a close request made from BelnoTixAssignForMekanik. A true status
 * opens a dialog whose Ok button finishes the activity through FinishClickListener. A false status
 * shows the server's remarks, and a null body or failed call shows a generic system-error text.
 * The activity stays open on every path except a true status followed by Ok, and both callback
 * paths dismiss the progress dialog handed in.
 */
package app.belnotix.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignForMekanik;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the WO close API response.
 *
 * <p>Shows a non-cancelable success dialog whose "Ok" button finishes the activity.</p>
 */
public class WoCloseCallback implements Callback<ReturnValue> {

    public final BelnoTixAssignForMekanik activity;
    public final ProgressDialog progressDialog;

    public WoCloseCallback(BelnoTixAssignForMekanik activity,
                            ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The progress dialog is dismissed before reading the body. A null body is reported
        // with the generic system-error message.
        progressDialog.dismiss();
        ReturnValue jsonResponse = response.body();
        if (jsonResponse == null) {
            activity.showDialogIfo(
                    "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!"
            );
            return;
        }
        if (jsonResponse.isStatus()) {
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity,
                    LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Without this, back or a tap outside would close the dialog without running the Ok
            // listener, leaving the activity open after a successful close.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("WO berhasil di closekan!");
            dialog.setPositiveButton("Ok", new FinishClickListener(activity));
            dialog.show();
        } else {
            // A false status keeps the activity open and shows only the server's remarks as the
            // message.
            activity.showDialogIfo(jsonResponse.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo(
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!"
        );
    }
}
