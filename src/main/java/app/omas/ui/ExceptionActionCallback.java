/*
 * Retrofit callback that fills the name and remarks fields of OPAExceptionActionOmas from a
 * ClsListOPAOmas response. The progress dialog is dismissed on failure, on an unsuccessful
 * response and before a successful body is read. Only a successful response changes the fields,
 * and any exception while setting them is swallowed without a message.
 */
package app.omas.ui;

import android.app.ProgressDialog;

import com.calnovik.omas.activity.OPAExceptionActionOmas;
import com.calnovik.omas.model.ClsListOPAOmas;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExceptionActionCallback implements Callback<ClsListOPAOmas> {

    public final OPAExceptionActionOmas activity;
    public final ProgressDialog progressDialog;

    public ExceptionActionCallback(OPAExceptionActionOmas activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ClsListOPAOmas> call, Throwable t) {
        this.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ClsListOPAOmas> call, Response<ClsListOPAOmas> response) {
        if (response.isSuccessful())
        {
            // Dismissed before the fields are set, so an exception in the block below cannot leave
            // the dialog showing.
            this.progressDialog.dismiss();
            try
            {
                ClsListOPAOmas list = response.body();
                if (list != null)
                {
                    // The name is taken from the body only when a body arrived.
                    this.activity.namaEditText.setText(list.getNama());
                }
                this.activity.keteranganEditText.setText(list.getRemarks());
            }
            catch (Exception ex)
            {
            }
        }
        else
        {
            this.progressDialog.dismiss();
        }
    }
}
