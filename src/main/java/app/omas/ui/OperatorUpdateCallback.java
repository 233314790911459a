/*
 * Retrofit callback for an operator lookup on PocketFlossUpdateOperator. It writes the text given
 * at construction into nrpAkhirEdit and the returned name into namaEdit. The progress dialog is
 * dismissed on every outcome. The fields change only when a successful response carries a body,
 * and any exception while setting them is swallowed.
 */
package app.omas.ui;

import android.app.ProgressDialog;

import com.calnovik.omas.activity.PocketFlossUpdateOperator;
import com.calnovik.omas.model.ClsListOPAOmas;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OperatorUpdateCallback implements Callback<ClsListOPAOmas> {

    public final PocketFlossUpdateOperator operatorActivity;
    public final ProgressDialog progressDialog;
    /**
     * Text supplied by the caller and copied into nrpAkhirEdit on a successful lookup; it is not
     * taken from the response.
     */
    public final String text;

    public OperatorUpdateCallback(PocketFlossUpdateOperator operatorActivity, ProgressDialog progressDialog, String text) {
        this.operatorActivity = operatorActivity;
        this.progressDialog = progressDialog;
        this.text = text;
    }

    @Override
    public void onFailure(Call<ClsListOPAOmas> call, Throwable t) {
        this.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ClsListOPAOmas> call, Response<ClsListOPAOmas> response) {
        if (response.isSuccessful())
        {
            this.progressDialog.dismiss();
            try
            {
                ClsListOPAOmas list = response.body();
                if (list != null)
                {
                    // Both fields are set together, so nrpAkhirEdit changes only when a name comes
                    // back with it.
                    operatorActivity.nrpAkhirEdit.setText(this.text);
                    operatorActivity.namaEdit.setText(list.getNama());
                }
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
