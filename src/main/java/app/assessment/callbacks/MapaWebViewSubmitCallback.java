/*
 * Reports the result of a Mapa submission made from a MapaOneWebView screen. A 2xx reply with
 * status true shows the server remarks in a success dialog and finishes the screen on tap. A false
 * status shows the remarks through SnackbarHelper, while a missing body or a non-2xx reply shows a
 * fixed failure text. Each path dismisses the shared progress dialog in
 * DateFormatter.progressDialog, and exceptions from that call are ignored.
 */
package app.assessment.callbacks;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.activity.MapaOneWebView;
import com.calnovik.onepama.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapaWebViewSubmitCallback implements Callback<ReturnValue> {
    public final MapaOneWebView view;

    public MapaWebViewSubmitCallback(MapaOneWebView view) {
        this.view = view;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        try {
            // Dismissed before the message so the snackbar is not hidden behind the progress
            // dialog.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
        new SnackbarHelper(view, "Check Internet Conenction", "merah");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    // Unlike the form variant, the success text comes from the server remarks.
                    ApiContainer.showMessageWithCallback(view, "Submit Mapa", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog alertDialog) {
                            view.finish();
                        }
                    });
                } else {
                    new SnackbarHelper(view, response.body().getRemarks(), "merah");
                }
            } else {
                new SnackbarHelper(view, "Submit Mapa Gagal", "merah");
            }
        } else {
            new SnackbarHelper(view, "Submit Mapa Gagal", "merah");
        }
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
