package app.transport.callback2;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.bis.activity.TransportUpdateRouteBis;
import com.calnovik.onepama.general.R;
import h.j0.a.c;
import v.b;
import v.d_2;
import v.n_2;

/**
 * Handles the route update result; the given dialog is dismissed first on every path.
 */
public class RouteResultCallback implements d_2<ReturnValue> {
    public final TransportUpdateRouteBis routeActivity;
    public final ProgressDialog progressDialog;

    public RouteResultCallback(TransportUpdateRouteBis routeActivity, ProgressDialog progressDialog) {
        this.routeActivity = routeActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(b<ReturnValue> call, n_2<ReturnValue> response) {
        progressDialog.dismiss();

        ReturnValue value = response.b;
        if (value.isStatus()) {
            c messageDialog = new c(routeActivity, c.a.HORIZONTAL);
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
    public void onFailure(b<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();

        routeActivity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih " +
                "lanjut.!");
    }
}
