/*
 * Handles the Retrofit reply to an SlShForm submission. Both callbacks first dismiss the shared
 * loading dialog, and a network failure or non-2xx response offers a retry that calls submitData
 * again with the same form. A body with status true replaces the local tblpdshsl row with the
 * server's record, replaces the recap row when one is returned, and then closes the activity after
 * a delay. Status false only shows the server's remarks.
 */
package pdsh.listeners;

import android.view.View;

import com.calnovik.general.jiep.pdsh.activity.SlShForm;
import com.calnovik.general.jiep.pdsh.model.ClsPdshSl;

import app.auth.account.AlertHelper;
import app.auth.account.DelayedActivityFinisher;
import app.util.ApiContainer;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlShSubmitCallback implements Callback<ClsPdshSl.ReturnSubmit> {
    public final SlShForm form;

    public SlShSubmitCallback(SlShForm form2) {
        this.form = form2;
    }

    @Override
    public void onFailure(Call<ClsPdshSl.ReturnSubmit> call, Throwable throwable) {
        try {
            // Any exception from dismissing is swallowed so the retry dialog is still shown.
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception unused) {
        }
        ApiContainer.showRetryDialog(this.form, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SlShForm.submitData(SlShSubmitCallback.this.form);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsPdshSl.ReturnSubmit> call, Response<ClsPdshSl.ReturnSubmit> response) {
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception unused) {
        }
        if (response.isSuccessful()) {
            ClsPdshSl.ReturnSubmit returnSubmit = response.body();
            if (returnSubmit.isStatus()) {
                // The row is deleted by the current record's pid before the server's copy is
                // saved, so the old local row is not left beside its replacement.
                SugarRecord.executeQuery("delete from tblpdshsl where pid = " + sqlLiteral(String.valueOf(this.form.slRecord.getPid())));
                this.form.slRecord = returnSubmit.getSl_sh();
                this.form.slRecord.save();
                // The recap is optional. When present, the key comes from the server's record,
                // because slRecord was reassigned above.
                if (returnSubmit.getRekap() != null) {
                    SugarRecord.executeQuery("delete from tblpdshslrekap where dhnrp = " + sqlLiteral(String.valueOf(this.form.slRecord.getDh_nrp())));
                    returnSubmit.getRekap().save();
                }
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
                SlShForm.submitData(SlShSubmitCallback.this.form);
            }
        });
    }

    private static String sqlLiteral(String value) {
        // Quotes a value for SQL by doubling each single quote, e.g. a'b becomes 'a''b'; a null
        // becomes the text 'null'.
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
