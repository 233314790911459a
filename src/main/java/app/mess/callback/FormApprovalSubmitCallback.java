package app.mess.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.MessExGeoFormApprovalActivity;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the approval submit; on success it shows a dialog that cannot be cancelled, and its Ok
 * button (MessExGeoFormApprovalCloseListener) closes the form.
 */
public class FormApprovalSubmitCallback implements Callback<ReturnValue> {

    public final ProgressDialog dialog;
    public final MessExGeoFormApprovalActivity activity;

    public FormApprovalSubmitCallback(MessExGeoFormApprovalActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        t.toString();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The progress dialog is closed before the body is read, so it closes even if reading
        // fails.
        dialog.dismiss();
        // A null body, which is usual for an unsuccessful response, is reported as a system error.
        ReturnValue rv = response.body();
        if (rv == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (rv.isStatus()){
            String remarks = rv.getRemarks();
            // Success dialog whose "Ok" button is handled by the activity's listener
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            // Not cancellable, so the user can leave only through the Ok button.
            infoDialog.setCancelable(false);
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("Ok", new MessExGeoFormApprovalCloseListener(activity));
            infoDialog.show();
        } else {
            activity.showDialogIfo(rv.getRemarks());
        }
    }
}
