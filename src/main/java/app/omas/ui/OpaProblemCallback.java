/*
 * Fills the problem form from a lookup response: the progress dialog is closed in every outcome
 * and, when a body arrives, the name and remarks fields take its values.
 */
package app.omas.ui;

import android.app.ProgressDialog;

import com.calnovik.omas.activity.OPAProblemOmas;
import com.calnovik.omas.model.ClsListOPAOmas;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpaProblemCallback implements Callback<ClsListOPAOmas> {
    public final OPAProblemOmas omas;
    public final ProgressDialog dialog;
    public final String text;

    public OpaProblemCallback(OPAProblemOmas omas, ProgressDialog dialog, String s) {
        this.omas = omas;
        this.dialog = dialog;
        // The looked-up text is kept so it can be written into the nrp field once the response
        // arrives, since the response itself does not supply it.
        this.text = s;
    }

    @Override
    public void onResponse(Call<ClsListOPAOmas> call, Response<ClsListOPAOmas> response) {
        if (response.isSuccessful()) {
            dialog.dismiss();
            try {
                ClsListOPAOmas opaOmas = response.body();
                // A null body, or any exception while filling, leaves the fields unchanged and
                // shows no message.
                if (opaOmas != null) {
                    omas.nrpEditText.setText(text);
                    omas.namaEditText.setText(opaOmas.getNama());
                    omas.keteranganEditText.setText(opaOmas.getRemarks());
                }
            } catch (Exception e) {

            }
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ClsListOPAOmas> call, Throwable t) {
        dialog.dismiss();
    }
}
