/*
 * Retrofit callback that decides which maintenance menu cards MaintenanceMenuOmas shows, using the
 * flags in a ClsMaintenanceOmas. On a successful response each of the five cards is made visible
 * when its flag is true and GONE otherwise. The progress dialog is dismissed on failure, on an
 * unsuccessful response, after all cards are set, and after an exception while reading the flags.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.MaintenanceMenuOmas;
import com.calnovik.omas.model.ClsMaintenanceOmas;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceMenuCallback implements Callback<ClsMaintenanceOmas> {

    public final MaintenanceMenuOmas activity;
    public final ProgressDialog progressDialog;

    public MaintenanceMenuCallback(MaintenanceMenuOmas activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ClsMaintenanceOmas> call, Throwable t) {
        this.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ClsMaintenanceOmas> call, Response<ClsMaintenanceOmas> response) {
        if (response.isSuccessful())
        {
            try
            {
                // With an empty body the first flag read throws; the inner catch prints the trace,
                // dismisses the dialog and leaves the cards as they were.
                ClsMaintenanceOmas list = response.body();
                try
                {
                    // GONE rather than INVISIBLE, so a hidden card also gives up its space in the
                    // layout.
                    if (list.getCreate_maintenance())
                    {
                        activity.createMaintenanceCard.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        activity.createMaintenanceCard.setVisibility(View.GONE);
                    }
                    if (list.getDo_maintenance())
                    {
                        activity.doMaintenanceCard.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        activity.doMaintenanceCard.setVisibility(View.GONE);
                    }
                    if (list.getApproval_maintenance())
                    {
                        activity.approvalMaintenanceCard.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        activity.approvalMaintenanceCard.setVisibility(View.GONE);
                    }
                    if (list.getPenilaian_maintenance())
                    {
                        activity.penilaianMaintenanceCard.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        activity.penilaianMaintenanceCard.setVisibility(View.GONE);
                    }
                    if (list.getReview_maintenance())
                    {
                        activity.reviewMaintenanceCard.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        activity.reviewMaintenanceCard.setVisibility(View.GONE);
                    }
                    // Dismissed only after all five cards are set, so the menu is complete when
                    // the dialog disappears.
                    progressDialog.dismiss();
                }
                catch (Exception ex)
                {
                    // A flag that fails to read stops the remaining cards from being updated,
                    // while cards already set keep their new visibility.
                    ex.printStackTrace();
                    progressDialog.dismiss();
                }
            }
            catch (Exception ex)
            {
                progressDialog.dismiss();
                ex.printStackTrace();
            }
        }
        else
        {
            progressDialog.dismiss();
        }
    }
}
