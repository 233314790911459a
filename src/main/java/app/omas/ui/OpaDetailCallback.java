/*
 * Loads one OPA wearable record into the edit screen's fields when the detail request returns. The
 * progress dialog is dismissed on every outcome. On success the name, remark spinner, status
 * spinner, notes and start and stop dates are filled from the body. Each step that can fail is
 * wrapped so the rest of the screen still loads.
 */
package app.omas.ui;

import android.app.ProgressDialog;

import com.calnovik.omas.activity.OPAWearableActionOmas;
import com.calnovik.omas.model.ClsListOPAOmas;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpaDetailCallback implements Callback<ClsListOPAOmas> {
    public final OPAWearableActionOmas activity;
    public final ProgressDialog progressDialog;

    public OpaDetailCallback(OPAWearableActionOmas activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ClsListOPAOmas> call, Response<ClsListOPAOmas> response) {
        if (response.isSuccessful()) {
            progressDialog.dismiss();
            try {
                ClsListOPAOmas opa = response.body();
                if (opa != null) {
                    activity.edtNama.setText(opa.getNama());

                    try {
                        // Upper-cases the remark before looking it up in remarkItems. Any
                        // exception, for example from a null remark, is ignored and the spinner
                        // keeps its current selection.
                        activity.spnRemark.setSelection(activity.remarkItems.indexOf(opa.getRemark().toUpperCase()));
                    } catch (Exception ignored) {
                    }

                    try {
                        // Maps the active flag onto the spinner entry labelled AKTIF or NON AKTIF.
                        if (opa.getActive()) {
                            activity.spnStatus.setSelection(activity.statusItems.indexOf("AKTIF"));
                        } else {
                            activity.spnStatus.setSelection(activity.statusItems.indexOf("NON AKTIF"));
                        }
                    } catch (Exception ignored) {
                    }
                }
                // These three fields are set inside the outer try only, so an exception here stops
                // the remaining fields and is ignored.
                activity.edtKeterangan.setText(opa.getRemarks());
                activity.edtTanggalStart.setText(opa.getTanggal_start());
                activity.edtTanggalStop.setText(opa.getTanggal_stop());
            } catch (Exception ignored) {
            }

        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ClsListOPAOmas> call, Throwable t) {
        progressDialog.dismiss();
    }
}
