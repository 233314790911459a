/*
 * Handles the server reply to a delete request started from the history screen's row menu. On a
 * reply with a body whose status is true, it asks the activity to reload its history, closes the
 * activity's progress dialog and shows a confirmation dialog. Any other reply, or a transport
 * failure, closes the dialog and shows the activity's error message instead. Every path dismisses
 * activity.progressDialog, so that field must be set before the request is enqueued.
 */
package app.lemon.history;

import com.calnovik.general.jiep.cuti_lemon.activity.LemonHistoryActivity;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteCallback implements Callback<ReturnValue> {

    public final LemonHistoryActivity activity;

    public DeleteCallback(LemonHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        // The null check comes first so isStatus is never called on a missing body; Retrofit gives
        // no body for unsuccessful HTTP codes, so those replies take the error branch.
        if (response.body() != null && response.body().isStatus()) {
            activity.loadHistory();
            activity.progressDialog.dismiss();
            LovelyStandardDialog messageDialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            messageDialog.setTopColorRes(R.color.approved);
            messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            messageDialog.setTitle("Info");
            messageDialog.setMessage("Delete data succeed");
            messageDialog.setPositiveButton("Ok", null);
            messageDialog.show();
        } else {
            activity.progressDialog.dismiss();
            activity.showInfoDialog("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        }

    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // Retrofit calls this when no HTTP reply was obtained or the reply could not be converted,
        // so the error text is the same as for a false status.
        activity.progressDialog.dismiss();
        activity.showInfoDialog("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
