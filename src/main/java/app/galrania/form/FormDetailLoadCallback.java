/*
 * Fills an open form-detail screen from the server's key/value reply and closes the given progress
 * dialog whatever the outcome. On success, the "follow_up" and "inspection" values go into their
 * inputs, and "follow_up" also picks one of two radio buttons. A failed or unsuccessful call only
 * shows a toast.
 */
package app.galrania.form;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.calnovik.general.kpcs.galrania.activity.GalraniaFormDetail;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaArray;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormDetailLoadCallback implements Callback<ClsGalraniaArray> {
    /**
     * The screen whose inputs, radios and application context this callback uses.
     */
    public final GalraniaFormDetail detail;
    public final ProgressDialog dialog;

    public FormDetailLoadCallback(GalraniaFormDetail detail, ProgressDialog dialog) {
        this.detail = detail;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ClsGalraniaArray> call, Throwable t) {
        Toast.makeText(detail.getApplicationContext(), "Mohon periksa kembali koneksi anda!", Toast.LENGTH_SHORT).show();
        // Also dismissed at the end of onResponse, so the dialog closes on both paths.
        dialog.dismiss();
    }

    @Override
    public void onResponse(Call<ClsGalraniaArray> call, Response<ClsGalraniaArray> response) {

        if (response.isSuccessful()) {

            // Keys missing from the map come back as null, and setText(null) leaves that input
            // empty.
            Map<String, String> res = response.body().getData();
            detail.followUpInput.setText(res.get("follow_up"));
            detail.inspectionInput.setText(res.get("inspection"));

            // A null follow_up touches neither radio nor visibility. Example: "NA" checks naRadio
            // only, while "replaced" reveals the follow-up input and checks nnaRadio.
            if (res.get("follow_up") != null){
                if (res.get("follow_up").toString().equals("NA")){
                    detail.naRadio.setChecked(true);
                }else{
                    detail.followUpInput.setVisibility(View.VISIBLE);
                    detail.nnaRadio.setChecked(true);
                }
            }
        } else {
            System.out.println(response.errorBody());
            Toast.makeText(detail.getApplicationContext(), "Error API", Toast.LENGTH_SHORT).show();
        }

        dialog.dismiss();
    }
}
