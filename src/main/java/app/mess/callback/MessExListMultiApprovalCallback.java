package app.mess.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.MessExListMultiApprovalCheckIn;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports the outcome of a multi-approval request: any HTTP response counts as saved, only a
 * transport failure shows the error dialog.
 */
public class MessExListMultiApprovalCallback implements Callback<ReturnValue> {

    private final MessExListMultiApprovalCheckIn activity;
    private final ProgressDialog dialog;

    public MessExListMultiApprovalCallback(MessExListMultiApprovalCheckIn activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The progress dialog is dismissed first so it never stays over the result dialog.
        dialog.dismiss();
        com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        infoDialog.e(R.color.approved);
        // Not cancelable, so the user must press Ok and the follow-up in the Ok listener always
        // runs.
        infoDialog.a_19.setCancelable(false);
        infoDialog.b(R.drawable.temp_ic_sentiment_white);
        infoDialog.d.setVisibility(View.VISIBLE);
        infoDialog.d.setText("Info");
        infoDialog.e.setVisibility(View.VISIBLE);
        infoDialog.e.setText("Berhasil Menyimpan Data!");
        // The Ok listener decides what happens after a successful save.
        infoDialog.c("Ok", new MessExListMultiApprovalDialogOkListener(activity));
        infoDialog.a();
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        infoDialog.e(R.color.rejected);
        infoDialog.a_19.setCancelable(false);
        infoDialog.b(R.drawable.temp_ic_sentiment_dissatisfied);
        infoDialog.d.setVisibility(View.VISIBLE);
        infoDialog.d.setText("Info");
        infoDialog.e.setVisibility(View.VISIBLE);
        infoDialog.e.setText("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        // On failure the Ok button only closes the dialog; the list stays as it was so the user
        // can retry.
        infoDialog.c("Ok", new MessExListMultiApprovalNoopClickListener(activity));
        infoDialog.a();
    }
}
