/*
 * Loads a ClsPage into the leave form activity. It closes the progress dialog, fills the identity,
 * period, last status and family views, and stores the start and end dates on the activity. When
 * activity.status is "Create", the remaining-quota labels show the server's quotas directly.
 * Otherwise they show each quota minus the number already entered in the matching leave input
 * field. Exceptions are ignored, so an unreadable body keeps the values written before the
 * failure.
 */
package app.mess.callback;

import android.app.ProgressDialog;

import com.calnovik.general.mtbu.mess.activity.PageFormCutiActivity;
import com.calnovik.general.mtbu.mess.model.ClsPage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CutiPageLoadCallback implements Callback<ClsPage> {
    public final PageFormCutiActivity activity;
    public final ProgressDialog dialog;

    public CutiPageLoadCallback(PageFormCutiActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ClsPage> call, Throwable t) {
        // On a network failure only the dialog closes; no error is shown and the form is left
        // untouched.
        dialog.dismiss();
    }

    @Override
    public void onResponse(Call<ClsPage> call, Response<ClsPage> response) {
        // The dialog is dismissed first, so it closes for unsuccessful statuses as well.
        dialog.dismiss();
        if (response.isSuccessful()) {
            try {
                activity.nrpView.setText(response.body().getNrp());
                activity.nameView.setText(response.body().getNama());
                activity.startDate = response.body().getAwal();
                activity.endDate = response.body().getAkhir();
                // startDate and endDate are stored on the activity first, then joined with " s/d "
                // for the period label.
                activity.periodView.setText(activity.startDate + " s/d " + activity.endDate);
                activity.lastStatusView.setText(response.body().getLast_st());
                activity.familyView.setText(response.body().getBawa_keluarga());
                if (activity.status.equals("Create")) {
                    // Quota strings are parsed here; a non-numeric value jumps to the catch and
                    // the remaining labels keep their old text.
                    activity.yearlyQuota = Integer.parseInt(response.body().getSisacuti_tahunan());
                    activity.bigQuota = Integer.parseInt(response.body().getSisacuti_besar());
                    activity.remainingBigView.setText("(sisa " + activity.bigQuota.toString() + " hari)");
                    activity.remainingYearlyView.setText("(sisa " + activity.yearlyQuota.toString() + " hari)");
                } else {
                    activity.yearlyQuota = Integer.parseInt(response.body().getSisacuti_tahunan());
                    activity.bigQuota = Integer.parseInt(response.body().getSisacuti_besar());
                    // Example: a yearly quota of 10 with "4" in the yearly input gives 6, shown as
                    // "(sisa 6 hari)". Blank input throws and is swallowed.
                    activity.remainingBig = activity.bigQuota - Integer.parseInt(activity.bigLeaveInput.getText().toString());
                    activity.remainingBigView.setText("(sisa " + activity.remainingBig.toString() + " hari)");
                    activity.remainingYearly = activity.yearlyQuota - Integer.parseInt(activity.yearlyLeaveInput.getText().toString());
                    activity.remainingYearlyView.setText("(sisa " + activity.remainingYearly.toString() + " hari)");
                }
            } catch (Exception ignored) {
            }
        }
    }
}
