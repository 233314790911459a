/*
 * Handles the third request in the chain that EmployeeCallback starts. It appends the categories
 * to activity.kategoriQR, builds the spnKategori item texts and attaches
 * CategoryQrSpinnerListener. An HTTP error or an empty body only logs the code and leaves the
 * spinner without an adapter.
 */
package ui.qr.callbacks;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.calnovik.cdo.model.qr.KategoriQR;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;
import com.calnovik.onepama.cdo.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KategoriQrCallback implements Callback<KategoriQR> {

    public final CreateQrTahap1Activity activity;

    public KategoriQrCallback(final CreateQrTahap1Activity createQrTahap1Activity) {
        this.activity = createQrTahap1Activity;
    }

    @Override
    public void onFailure(Call<KategoriQR> call, Throwable t) {
        Log.d("ERROR QR", t.toString());
    }

    @Override
    public void onResponse(Call<KategoriQR> call, Response<KategoriQR> response) {
        if (!response.isSuccessful() || response.body() == null) {
            Log.d("ERROR QR", "HTTP " + response.code());
            return;
        }
        activity.kategoriQR.addAll(response.body().getData());
        ArrayList<String> names = new ArrayList<>();
        // When flex is 1, activity.initialCategory is put first, so the server categories start at
        // spinner position 1 instead of 0.
        if (activity.flex == 1) {
            names.add(activity.initialCategory);
        }
        // The texts are taken from the whole kategoriQR list, including any rows added by an
        // earlier response.
        for (int i = 0; i < activity.kategoriQR.size(); i++) {
            names.add(activity.kategoriQR.get(i).getNAMA_CATEGORY_QR_INSIDEN());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.item_spinner_cdo, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.spnKategori.setAdapter(adapter);
        activity.spnKategori.setOnItemSelectedListener(new CategoryQrSpinnerListener(activity));
    }
}
