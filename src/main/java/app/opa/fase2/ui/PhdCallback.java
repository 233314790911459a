package app.opa.fase2.ui;

import android.content.Intent;
import android.net.Uri;

import com.calnovik.opa.fase2.InputFtwOPAFase2;
import com.calnovik.opa.fase2.ReportOperatorFase2;
import com.calnovik.opa.model.ClsFTWPHD;

import app.net.insecure.ApiUrls;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhdCallback implements Callback<ClsFTWPHD> {

    /**
     * The input screen whose tempValue, preferences, request code and navigation methods every
     * branch below uses.
     */
    public final InputFtwOPAFase2 activity;

    public PhdCallback(InputFtwOPAFase2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsFTWPHD> call, Response<ClsFTWPHD> response) {

        // Outer guard: any exception raised while handling the reply, including one thrown by an
        // inner fallback, lands in the report-page fallback at the bottom with tempValue set to
        // "tidak".
        try {

            if(response.isSuccessful()) {

                ClsFTWPHD result = response.body();

                // A null body sends the user on; any non-null body, whatever its content, stops
                // here with tempValue "ya" and the info dialog.
                if(result == null) {

                    activity.tempValue = "tidak";

                    // Hand over to the companion app; fall back to the in-app report page
                    try {

                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the partnerapp scheme; finish runs only after a successful
                        // launch, so on the fallback path the input screen stays open beneath the
                        // report page.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("partnerapp://home.example"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        activity.finish();

                    } catch (Exception exception) {

                        // The report URL is ApiUrls.reportUrl plus the stored pid_user and token,
                        // e.g. user A1 and token t give reportUrl +
                        // "DashboardNewOpaFase2/NewReport?user=A1&token=t".
                        Intent intent = new Intent(activity.getApplicationContext(), ReportOperatorFase2.class);
                        intent.putExtra("urls", ApiUrls.reportUrl+"DashboardNewOpaFase2/NewReport?user="+activity.fase2Prefs.getString("pid_user")+"&token="+activity.fase2Prefs.getString("token"));
                        intent.putExtra("header", "Report");
                        intent.putExtra("menu", true);
                        // Only this fallback starts the report page for a result with
                        // activity.requestCode; the other fallbacks in this class use plain
                        // startActivity, so the activity gets no result back from them.
                        activity.startActivityForResult(intent, activity.requestCode);

                    }

                } else {

                    activity.tempValue = "ya";
                    activity.showInfoDialog("Pastikan anda mengisi PHD terlebih dahulu!");

                }

            } else {

                // Retrofit leaves the body null for non-2xx replies, so an HTTP error is routed
                // exactly like an empty successful body.
                activity.tempValue = "tidak";

                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("partnerapp://home.example"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.finish();

                } catch (Exception exception) {

                    Intent intent = new Intent(activity.getApplicationContext(), ReportOperatorFase2.class);
                    intent.putExtra("urls", ApiUrls.reportUrl+"DashboardNewOpaFase2/NewReport?user="+activity.fase2Prefs.getString("pid_user")+"&token="+activity.fase2Prefs.getString("token"));
                    intent.putExtra("header", "Report");
                    intent.putExtra("menu", true);
                    activity.startActivity(intent);

                }

            }

        } catch (Exception exception) {

            // Reached when anything above throws, e.g. if starting the report page for a result
            // fails; this path goes straight to the report page without trying the deep link
            // again.
            activity.tempValue = "tidak";

            Intent intent = new Intent(activity.getApplicationContext(), ReportOperatorFase2.class);
            intent.putExtra("urls", ApiUrls.reportUrl+"DashboardNewOpaFase2/NewReport?user="+activity.fase2Prefs.getString("pid_user")+"&token="+activity.fase2Prefs.getString("token"));
            intent.putExtra("header", "Report");
            intent.putExtra("menu", true);
            activity.startActivity(intent);

        }

    }

    @Override
    public void onFailure(Call<ClsFTWPHD> call, Throwable throwable) {

        // Transport failures such as no connection, a timeout or an unparseable body are treated
        // like a cleared check: tempValue "tidak", then the deep link with the same report-page
        // fallback.
        activity.tempValue = "tidak";

        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("partnerapp://home.example"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();

        } catch (Exception exception) {

            Intent intent = new Intent(activity.getApplicationContext(), ReportOperatorFase2.class);
            intent.putExtra("urls", ApiUrls.reportUrl+"DashboardNewOpaFase2/NewReport?user="+activity.fase2Prefs.getString("pid_user")+"&token="+activity.fase2Prefs.getString("token"));
            intent.putExtra("header", "Report");
            intent.putExtra("menu", true);
            activity.startActivity(intent);

        }


    }
}
