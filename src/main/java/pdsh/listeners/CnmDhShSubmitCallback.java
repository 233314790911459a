/*
 * Handles the Retrofit reply to a CnmDhShForm submission. Both callbacks first dismiss the shared
 * loading dialog, and a network failure or non-2xx response offers a retry that calls submitForm
 * again with the same form. A body with status true replaces the local tblpdshcnm row with the
 * server's record and closes the activity after a delay; status false shows the server's remarks
 * and leaves the form open.
 */
package pdsh.listeners;

import android.view.View;

import com.calnovik.general.jiep.pdsh.activity.CnmDhShForm;
import com.calnovik.general.jiep.pdsh.model.ClsPdshCnm;

import app.auth.account.AlertHelper;
import app.auth.account.DelayedActivityFinisher;
import app.util.ApiContainer;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CnmDhShSubmitCallback implements Callback<ClsPdshCnm.ReturnSubmit> {
    public final CnmDhShForm form;

    public CnmDhShSubmitCallback(CnmDhShForm form2) {
        this.form = form2;
    }

    @Override
    public void onFailure(Call<ClsPdshCnm.ReturnSubmit> call, Throwable throwable) {
        try {
            // Any exception from dismissing is swallowed so the retry dialog is still shown.
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception unused) {
        }
        ApiContainer.showRetryDialog(this.form, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CnmDhShForm.submitForm(CnmDhShSubmitCallback.this.form);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsPdshCnm.ReturnSubmit> call, Response<ClsPdshCnm.ReturnSubmit> response) {
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception unused) {
        }
        if (response.isSuccessful()) {
            ClsPdshCnm.ReturnSubmit returnSubmit = response.body();
            if (returnSubmit.isStatus()) {
                // The row is deleted by the current record's pid before the server's copy is
                // saved, so the old local row is not left beside its replacement.
                SugarRecord.executeQuery("delete from tblpdshcnm where pid = " + sqlLiteral(String.valueOf(this.form.cnmRecord.getPid())));
                this.form.cnmRecord = returnSubmit.getCnm_dhtosh();
                this.form.cnmRecord.save();
                new AlertHelper(this.form, returnSubmit.getRemarks(), "hijau");
                new DelayedActivityFinisher(this.form, 1000);
                return;
            }
            new AlertHelper(this.form, returnSubmit.getRemarks(), "merah");
            return;
        }
        ApiContainer.showRetryDialog(this.form, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CnmDhShForm.submitForm(CnmDhShSubmitCallback.this.form);
            }
        });
    }

    private static String sqlLiteral(String value) {
        // Quotes a value for SQL by doubling each single quote, e.g. a'b becomes 'a''b'; a null
        // becomes the text 'null'.
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
