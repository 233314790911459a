/*
 * Handles the reply after the input form is submitted. The loading dialog is always dismissed
 * first; then a positive status shows the server remarks in a confirm dialog, a negative one shows
 * them with code 500, a null body shows the HTTP status and a transport failure shows code 522.
 * Confirming the dialog chains the next step: for the MTBU district it enqueues the mandatory PHD
 * check handled by PhdCallback, for other districts it opens the partnerapp deep link and closes
 * the screen.
 */
package app.opa.fase2.ui;

import android.content.Intent;
import android.net.Uri;

import com.calnovik.opa.api.ServiceMtbu;
import com.calnovik.opa.fase2.InputFtwOPAFase2;
import com.calnovik.opa.fase2.ReportOperatorFase2;
import com.calnovik.opa.model.ResponseOPAFase2;

import app.net.insecure.ApiUrls;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemarksCallback implements Callback<ResponseOPAFase2> {

    public final InputFtwOPAFase2 activity;

    public RemarksCallback(InputFtwOPAFase2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseOPAFase2> call, Response<ResponseOPAFase2> response) {

        // Dismissed before branching so every dialog below, error dialogs included, appears
        // without the loading dialog still on screen.
        activity.loadingDialog.dismiss();

        if (response.body() != null) {
    
            if (response.body().isStatus()) {

                ApiContainer.showConfirmDialog(activity,
                        "Info",
                        response.body().getRemarks(),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {

                                // This try covers the district lookup, the PHD request setup and
                                // the deep-link launch: a null distrik, no handler for the deep
                                // link or any other throw ends in the report-page fallback below.
                                try {

                                    // Only the exact, case-sensitive value "MTBU" goes through the
                                    // PHD check; the token comes from the same preferences the
                                    // report URL uses.
                                    if(activity.fase2Prefs.getString("distrik").equals("MTBU")) {

                                        // The call is asynchronous, so for MTBU all navigation
                                        // happens later in PhdCallback, not in this click handler.
                                        ServiceMtbu.getClientMtbu()
                                                .getMandatoryPHD(activity.fase2Prefs.getString("token"))
                                                .enqueue(new PhdCallback(activity));

                                    } else {

                                        // Hand over to the companion app; fall back to the in-app report page
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse("partnerapp://home.example"));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        activity.startActivity(intent);
                                        activity.finish();

                                    }

                                } catch (Exception exception) {

                                    Intent intent = new Intent(activity.getApplicationContext(), ReportOperatorFase2.class);
                                    intent.putExtra("urls", ApiUrls.reportUrl+"DashboardNewOpaFase2/NewReport?user="+activity.fase2Prefs.getString("pid_user")+"&token="+activity.fase2Prefs.getString("token"));
                                    intent.putExtra("header", "Report");
                                    intent.putExtra("menu", true);
                                    // Opened for a result with activity.requestCode, like the
                                    // null-body fallback in PhdCallback.
                                    activity.startActivityForResult(intent, activity.requestCode);

                                }

                            }
                        });


            } else {

                ApiContainer.showMessageDialog(activity,
                        "Info",
                        response.body().getRemarks() +
                                "\nError Code: 500");

            }

        } else {

            // For example, a 503 reply whose body is null ends the message with "Error Code: 503",
            // read from the raw response.
            ApiContainer.showMessageDialog(activity,
                    "Info",
                    "Terjadi kesalahan. Silahkan coba kembali !\nError Code: " + response.raw().code());

        }

    }

    @Override
    public void onFailure(Call<ResponseOPAFase2> call, Throwable throwable) {
        activity.loadingDialog.dismiss();
        ApiContainer.showMessageDialog(activity,
                "Info",
                "Maaf ada kendala pada sistem. " +
                        "Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n" +
                        "Error Code: 522");
    }

}
