/*
 * Switches the employee's profile to the district and position picked in two spinners by calling
 * the road-maintenance service, then resyncs local data if the service accepts. onClick swaps the
 * form for the progress bar, builds the request and enqueues it. The callback then takes one of
 * two paths: it resets LorvaRel's upload and master-sync modes, starts its upload and master sync
 * and dismisses the dialog, or it shows an error and brings the form back.
 */
package app.garrolio.approval;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.road_maintenance.activity.LorvaRel;
import com.calnovik.road_maintenance.api.ServiceRM;
import com.calnovik.road_maintenance.model.ClsPRMInsertSwitchProfile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActionHandler implements View.OnClickListener {

    public final LorvaRel maintenance;
    public final TextView formView;
    public final ProgressBar progressBar;
    public final Spinner districtSpinner;
    public final Spinner positionSpinner;
    public final Dialog dialog;

    public ActionHandler(LorvaRel maintenance, TextView formView, ProgressBar progressBar, Spinner districtSpinner, Spinner positionSpinner, Dialog dialog) {
        this.maintenance = maintenance;
        this.formView = formView;
        this.progressBar = progressBar;
        this.districtSpinner = districtSpinner;
        this.positionSpinner = positionSpinner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        formView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        ClsPRMInsertSwitchProfile dataClient = new ClsPRMInsertSwitchProfile();
        dataClient.setNrp(maintenance.employee.getNrp());
        // Both spinners need a selection because getSelectedItem() is dereferenced directly; the
        // text sent is each item's toString().
        dataClient.setDistrict(districtSpinner.getSelectedItem().toString());
        dataClient.setPosition(positionSpinner.getSelectedItem().toString());

        // enqueue returns at once, so every later view change happens in the callback; the token
        // comes from LorvaRel's preferences.
        ServiceRM.getClientRM().getSwitchProfile(maintenance.preferences.getString("token"), dataClient).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                Log.d("reponse", response.raw().toString());
                // A non-2xx response, an empty body and a false status are handled alike: an error
                // dialog, the form shown again and the progress hidden, so the user can retry.
                if (response.isSuccessful()) {
                    ReturnValue data = response.body();
                    if (data != null) {
                        if (data.isStatus()) {
                            // Both modes are reset to 0 before doUpload and syncDataMaster run, so
                            // those calls see the reset values; the progress bar stays up while
                            // the dialog closes.
                            maintenance.masterSyncMode = 0;
                            maintenance.uploadMode = 0;
                            maintenance.doUpload();

                            maintenance.syncDataMaster();

                            formView.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);

                            dialog.dismiss();

                            maintenance.GreenDialog("Switch Profile Berhasil");
                        } else {
                            maintenance.RedDialog("Switch Profile Gagal");

                            formView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        maintenance.RedDialog("Switch Profile Gagal");
                        formView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    maintenance.RedDialog("Switch Profile Gagal");
                    formView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // Reached on a failure where no HTTP response arrived; it uses a different message
                // but restores the form the same way.
                maintenance.RedDialog("Koneksi Gagal");
                formView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

}
