/*
 * Handles the reply to a report action on the GL report screen. The progress dialog and the
 * pull-to-refresh indicator are cleared on every outcome. Any non-null body then shows its remarks
 * in a confirm dialog, and confirming reloads the report for the currently selected shift. A null
 * body or a transport failure shows one generic message with no error code.
 */
package app.opa.fase2.ui;

import com.calnovik.opa.fase2.ReportGLFase2;
import com.calnovik.opa.model.ResponseOPAFase2;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportGLCallback implements Callback<ResponseOPAFase2> {

    public final ReportGLFase2 activity;

    public ReportGLCallback(ReportGLFase2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseOPAFase2> call, Response<ResponseOPAFase2> response) {

        activity.progressDialog.dismiss();

        activity.swipeRefreshLayout.setRefreshing(false);

        // The status flag is not checked, so the remarks are shown and the reload offered for
        // positive and negative results alike.
        if(response.body() != null) {

            ApiContainer.showConfirmDialog(activity,
                    "Info",
                    response.body().getRemarks(),
                    new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {

                            // selectedShift is read when the dialog is confirmed, not when the
                            // reply arrived, so a shift change in between reloads the newly chosen
                            // shift.
                            ReportGLFase2.fetchReport(activity,
                                    activity.selectedShift,
                                    true);

                        }
                    });

        } else {

            ApiContainer.showMessageDialog(activity,
                    "Info",
                    "Maaf ada kendala pada sistem. " +
                            "Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");

        }

    }

    @Override
    public void onFailure(Call<ResponseOPAFase2> call, Throwable throwable) {

        activity.progressDialog.dismiss();

        activity.swipeRefreshLayout.setRefreshing(false);

        ApiContainer.showMessageDialog(activity,
                "Info",
                "Maaf ada kendala pada sistem. " +
                        "Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");

    }

}
