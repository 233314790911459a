/*
 * Shows the name of the first record of a list reply in the activity's nama field, and dismisses
 * the progress dialog on every outcome, including failure and error status.
 */
package app.melvarix.ui;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.app.ProgressDialog;

import com.calnovik.melvarix.activity.HrgaUploadTiketGS;
import com.calnovik.melvarix.model.ClsHrgaMobileMTBU;

import java.util.List;

public class HrgaTiketListCallback implements Callback<List<ClsHrgaMobileMTBU>> {

    public final HrgaUploadTiketGS activity;
    public final ProgressDialog progressDialog;

    public HrgaTiketListCallback(HrgaUploadTiketGS activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<List<ClsHrgaMobileMTBU>> call, Throwable t) {
        progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<List<ClsHrgaMobileMTBU>> call, Response<List<ClsHrgaMobileMTBU>> response) {
        if(response.isSuccessful()) {
            progressDialog.dismiss();
            try {
                final List<ClsHrgaMobileMTBU> clsHrgaMobileMTBUList = response.body();
                // A null body is skipped. An empty list makes get(0) throw, which the empty catch
                // swallows, so in both cases nama keeps its previous text.
                if(clsHrgaMobileMTBUList != null) {
                    activity.nama.setText(clsHrgaMobileMTBUList.get(0).getName());
                }
            }catch (Exception e){

            }
        }else{
            progressDialog.dismiss();
        }
    }
}
