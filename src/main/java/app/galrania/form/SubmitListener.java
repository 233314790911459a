package app.galrania.form;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.data.remote.api.ApiClient;

import com.calnovik.general.kpcs.galrania.activity.Galrania2BcklogInput;
import com.calnovik.general.model.ReturnValue;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The backlog form's confirmed "Yes": sends CN, HM, finding date and the chosen GL's NRP, and
 * closes the form once the backlog is saved.
 */
public class SubmitListener implements View.OnClickListener {
    public final Galrania2BcklogInput activity;

    public SubmitListener(Galrania2BcklogInput activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cn", activity.cnInput.getText().toString());
        map.put("hm", activity.hmInput.getText().toString().toUpperCase());
        map.put("tanggal_backlog", activity.dateInput.getText().toString());
        map.put("assign_gl", String.valueOf(activity.selectedGlId));
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        ((ProgressBar) dialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        ApiClient.getGalraniaService().saveBacklog(activity.preferences.getString("token", ""), map).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                dialog.dismiss();
                ReturnValue body = response.body();
                if (body != null && body.isStatus()) {
                    Toast.makeText(activity.getApplicationContext(), body.getRemarks(), Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    activity.showDialogIfo(body == null ? "Gagal, silahkan coba lagi" : body.getRemarks());
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                dialog.dismiss();
                activity.showDialogIfo("Mohon Periksa Koneksi Anda!");
            }
        });
    }
}
