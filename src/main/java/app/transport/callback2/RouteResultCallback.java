/*
 * Handles the result of a route-update submission, dismissing the given progress dialog before
 * anything else. When status is true it shows a non-cancelable success dialog whose Ok button
 * finishes the activity through RouteCloseListener. When status is false it shows the server's
 * remarks. A null body and a network failure share one generic system-error message.
 */
package app.transport.callback2;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.bis.activity.TransportUpdateRouteBis;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteResultCallback implements Callback<ReturnValue> {
    public final TransportUpdateRouteBis routeActivity;
    public final ProgressDialog progressDialog;

    public RouteResultCallback(TransportUpdateRouteBis routeActivity, ProgressDialog progressDialog) {
        this.routeActivity = routeActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissing before the branches closes the progress dialog whatever the outcome,
        // including a null body.
        progressDialog.dismiss();

        ReturnValue value = response.body();
        if (value == null) {
            routeActivity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih " +
                    "lanjut.!");
        } else if (value.isStatus()) {
            // Here the success text is fixed and the server's remarks are not shown. Because
            // setCancelable(false) is set, Ok is the only way to leave this dialog.
            LovelyStandardDialog messageDialog = new LovelyStandardDialog(routeActivity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            messageDialog.setTopColorRes(R.color.approved);
            messageDialog.setCancelable(false);
            messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            messageDialog.setTitle("Info");
            messageDialog.setMessage("Detail route berhasil dirubah!");
            messageDialog.setPositiveButton("Ok", new RouteCloseListener(routeActivity));
            messageDialog.show();
        } else {
            // Remarks are passed through unchanged. Unlike the booking result, there is no special
            // case for "unique".
            routeActivity.showDialogIfo(value.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();

        routeActivity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih " +
                "lanjut.!");
    }
}
