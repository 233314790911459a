/*
 * Handles the second request in the loading chain, sent after EmployeeCallback succeeds. It fills
 * spnObjekPerubahan with each row's GROUP_OCCUP_DESC, attaches GroupOccupSpinnerListener and then
 * requests the QR categories, which KategoriQrCallback handles. A network failure logs and shows a
 * short toast. An unsuccessful HTTP response does nothing, so the category request is sent only
 * after this step succeeds.
 */
package ui.qr.callbacks;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.qr.ObjectPerubahan;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;
import com.calnovik.onepama.cdo.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ObjectPerubahanCallback implements Callback<ObjectPerubahan> {

    public final CreateQrTahap1Activity activity;

    public ObjectPerubahanCallback(final CreateQrTahap1Activity createQrTahap1Activity) {
        this.activity = createQrTahap1Activity;
    }

    @Override
    public void onFailure(Call<ObjectPerubahan> call, Throwable t) {
        Log.d("error", t.toString());
        Toast.makeText(activity, "Gagal memuat data objek perubahan", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<ObjectPerubahan> call, Response<ObjectPerubahan> response) {
        if (response.isSuccessful()) {
            // Rows are appended to dataObjectPerubahan and the names are built from the whole
            // list, one per row. Spinner position i is therefore row i for
            // GroupOccupSpinnerListener.
            activity.dataObjectPerubahan.addAll(response.body().getData());
            ArrayList<String> names = new ArrayList<>();
            for (int i = 0; i < activity.dataObjectPerubahan.size(); i++) {
                names.add(activity.dataObjectPerubahan.get(i).getGROUP_OCCUP_DESC());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.item_spinner_cdo, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Log.d("position", "pos = 0");
            activity.spnObjekPerubahan.setAdapter(adapter);
            activity.spnObjekPerubahan.setOnItemSelectedListener(new GroupOccupSpinnerListener(activity));
            // Reuses the token stored under "token" in activity.shared, the same one the employee
            // request sent.
            ApiCDO.getClient().GetKategoriQR(activity.shared.getString("token", ""))
                    .enqueue(new KategoriQrCallback(activity));
        }
    }
}
