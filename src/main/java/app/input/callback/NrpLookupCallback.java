/*
 * Fills the SidameInput operator fields from an NRP lookup response and closes the progress dialog
 * shown during the call. A network failure, an unsuccessful HTTP status and an empty result each
 * give different feedback: a system-problem toast, an "error api" toast, or a not-found message in
 * the operator code input.
 */
package app.input.callback;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calnovik.optrack.activity.SidameInput;
import com.calnovik.optrack.model.ClsOptrackZnumber;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NrpLookupCallback implements Callback<List<ClsOptrackZnumber>> {

    public final SidameInput activity;
    public final ProgressDialog progressDialog;

    public NrpLookupCallback(SidameInput activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<List<ClsOptrackZnumber>> call, Throwable t) {
        // The dialog is closed before the toast, so the message is not shown behind it.
        progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<List<ClsOptrackZnumber>> call, Response<List<ClsOptrackZnumber>> response) {
        if (response.isSuccessful()) {
            List<ClsOptrackZnumber> listClsOptrackIn = response.body();
            if (listClsOptrackIn.size() > 0) {
                // Every result writes to the same four views, so the last one stays visible; with
                // two matches, the second operator's values are shown.
                for(ClsOptrackZnumber clsOptrackZnumber: listClsOptrackIn) {
                    activity.operatorCodeInput.setText(clsOptrackZnumber.getNRP());
                    activity.operatorNameView.setText(clsOptrackZnumber.getNAMA());
                    activity.deptView.setText(clsOptrackZnumber.getDEPARTEMEN());
                    activity.positionView.setText(clsOptrackZnumber.getJABATAN());
                }
            } else {
                // The not-found message replaces the text in the input field itself.
                activity.operatorCodeInput.setText("Operator Tidak Ditemukan");
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "error api", Toast.LENGTH_SHORT).show();
        }
        // Reached on every onResponse path, so the dialog closes whether the lookup matched, was
        // empty or failed.
        progressDialog.dismiss();
    }
}
