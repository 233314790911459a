/*
 * Retrofit callback that looks up an operator and fills the input screen's NRP, name, department
 * and jabatan fields, then dismisses the progress dialog. A successful but empty list writes a
 * fixed message into nrpInput. An unsuccessful status shows a short toast. A network failure
 * closes the dialog and shows a longer message.
 */
package app.input.callback;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calnovik.optrack.activity.OptrackInputAbs;
import com.calnovik.optrack.model.ClsOptrackZnumber;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OptrackZnumberCallback implements Callback<List<ClsOptrackZnumber>> {
    public final OptrackInputAbs activity;
    public final ProgressDialog dialog;

    public OptrackZnumberCallback(OptrackInputAbs activity, ProgressDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<List<ClsOptrackZnumber>> call, Response<List<ClsOptrackZnumber>> response) {
        if (response.isSuccessful()) {
            List<ClsOptrackZnumber> res = response.body();
            if (res.size() > 0){
                // Every item overwrites the same four views, so with several matches the user sees
                // the last item, the same result as using res.get(res.size() - 1) alone.
                for (ClsOptrackZnumber item : res) {

                    activity.nrpInput.setText(item.getNRP());
                    activity.operatorNameText.setText(item.getNAMA());
                    activity.deptText.setText(item.getDEPARTEMEN());
                    activity.jabatanText.setText(item.getJABATAN());
                }
            }
            else{
                // The message goes into the NRP input itself, so any later read of nrpInput
                // returns this text.
                activity.nrpInput.setText("Operator Tidak Ditemukan");
            }
        }
        else {
            Toast.makeText(activity.getApplicationContext(), "error api", Toast.LENGTH_SHORT).show();
        }

        // Runs after both successful and unsuccessful statuses.
        dialog.dismiss();
    }

    @Override
    public void onFailure(Call<List<ClsOptrackZnumber>> call, Throwable t) {
        dialog.dismiss();
        Toast.makeText(activity.getApplicationContext(),
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.",
                Toast.LENGTH_SHORT).show();
    }
}
