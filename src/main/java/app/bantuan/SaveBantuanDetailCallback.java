/*
 * Reports the result of saving one assistance detail with a long toast. It shows a success text
 * when the server status is true and a failure text on an HTTP error. A network failure only hides
 * the progress layout and shows no message.
 */
package app.bantuan;

import android.view.View;
import android.widget.Toast;

import com.calnovik.hcnoi.activity.HcnoiInputDetailBantuanActivity;
import com.calnovik.hcnoi.model.ClsBantuanDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveBantuanDetailCallback implements Callback<ClsBantuanDetail> {

    private final HcnoiInputDetailBantuanActivity activity;

    public SaveBantuanDetailCallback(HcnoiInputDetailBantuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsBantuanDetail> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsBantuanDetail> call, Response<ClsBantuanDetail> response) {
        if(response.isSuccessful()){
            activity.progressLayout.setVisibility(View.GONE);
            // A false status in a successful response shows no toast at all.
            if(response.body().isStatus()){
                Toast.makeText(activity,"Data berhasil tersimpan",Toast.LENGTH_LONG).show();
            }
        }else {
            // On this branch the progress layout is not changed here.
            Toast.makeText(activity,"Data gagal tersimpan",Toast.LENGTH_LONG).show();
        }
    }
}
