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

/**
 * Handles the route update result; the given dialog is dismissed first on every path.
 */
public class RouteResultCallback implements Callback<ReturnValue> {
    public final TransportUpdateRouteBis routeActivity;
    public final ProgressDialog progressDialog;

    public RouteResultCallback(TransportUpdateRouteBis routeActivity, ProgressDialog progressDialog) {
        this.routeActivity = routeActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();

        ReturnValue value = response.body();
        if (value.isStatus()) {
            LovelyStandardDialog messageDialog = new LovelyStandardDialog(routeActivity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            messageDialog.e(R.color.approved);
            // Not cancelable; "Ok" finishes the route activity.
            messageDialog.a_19.setCancelable(false);
            messageDialog.b(R.drawable.temp_ic_sentiment_white);
            messageDialog.d.setVisibility(View.VISIBLE);
            messageDialog.d.setText("Info");
            messageDialog.e.setVisibility(View.VISIBLE);
            messageDialog.e.setText("Detail route berhasil dirubah!");
            messageDialog.c("Ok", new RouteCloseListener(routeActivity));
            messageDialog.a();
        } else {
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
