/*
 * Retrofit callback that fills the TangratRapid employee screen from a list of ClsEmployeeTangrat
 * records and closes the progress dialog it was given in every outcome. A successful, non-empty
 * reply copies the getNama, getNrp, getDistrik and getDept_code values and the activity's date
 * into the activity's text fields. An empty or null body, an error status or a transport failure
 * closes the dialog and shows an error dialog instead.
 */
package app.assessment;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.app.ProgressDialog;
import android.util.Log;

import com.calnovik.tangrat.activity.TangratRapid;
import com.calnovik.tangrat.model.ClsEmployeeTangrat;

import java.util.List;
import app.text.ViewUtils;

public class AlertHelper implements Callback<List<ClsEmployeeTangrat>> {
    public final TangratRapid activity;
    public final ProgressDialog progressDialog;

    public AlertHelper(TangratRapid activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<List<ClsEmployeeTangrat>> call, Response<List<ClsEmployeeTangrat>> response) {
        if (response.isSuccessful()) {
            List<ClsEmployeeTangrat> employees = response.body();
            // If several records arrive, each one overwrites the same fields, so the last record
            // in the list is what stays on screen.
            if (employees != null && employees.size() > 0) {
                for (ClsEmployeeTangrat employee : employees) {
                    Log.d("value1", ViewUtils.newBuilder("value1 ").append(employee.toString()).toString());
                    activity.namaText.setText(employee.getNama());
                    activity.nrpText.setText(employee.getNrp());
                    activity.distrikText.setText(employee.getDistrik());
                    activity.deptText.setText(employee.getDept_code());
                    activity.tanggalText.setText(activity.date);
                    progressDialog.dismiss();
                }
            } else {
                // Empty and unsuccessful replies both show the activity's extraText in the error
                // dialog.
                progressDialog.dismiss();
                activity.showErrorDialog(activity.extraText);
            }
        } else {
            progressDialog.dismiss();
            activity.showErrorDialog(activity.extraText);
        }
    }

    @Override
    public void onFailure(Call<List<ClsEmployeeTangrat>> call, Throwable t) {
        progressDialog.dismiss();
        // A transport failure shows the throwable's message instead of extraText.
        activity.showErrorDialog(t.getMessage());
    }
}
