/*
 * Fills the spnAtasan spinner of CreateQrTahap1Activity from an AtasanQr response. The data rows
 * are appended to activity.atasan and one NRP_NAMA text is collected per row. The row whose
 * NRP_NAMA equals the server's NRP_NAME suggestion is preselected. NrpSpinnerListener is attached
 * last, so later choices write the chosen row's NRP to activity.nrpAtasan.
 */
package ui.qr.callbacks;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.calnovik.cdo.model.qr.AtasanQr;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;
import com.calnovik.onepama.cdo.R;

import app.text.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AtasanQrCallback implements Callback<AtasanQr> {

    public final CreateQrTahap1Activity activity;

    public AtasanQrCallback(final CreateQrTahap1Activity createQrTahap1Activity) {
        this.activity = createQrTahap1Activity;
    }

    @Override
    public void onResponse(Call<AtasanQr> call, Response<AtasanQr> response) {
        // An HTTP error or an empty body only logs the status code. The atasan list and the
        // spinner are left unchanged.
        if (!response.isSuccessful() || response.body() == null) {
            Log.d("ATASAN", "HTTP " + response.code());
            return;
        }
        activity.atasan.addAll(response.body().getData());
        Log.d("ATASAN", String.valueOf(response.body().getNrp_atasan_auto().getNRP_NAME()));
        String atasanName = response.body().getNrp_atasan_auto().getNRP_NAME();
        ArrayList<String> names = new ArrayList<>();
        int selected = 0;
        // Preselect the superior suggested by the server
        for (int i = 0; i < activity.atasan.size(); i++) {
            names.add(activity.atasan.get(i).getNRP_NAMA());
            // When several rows match, the last one wins; with no match or a null suggestion,
            // index 0 stays selected. For names A, B and C with suggestion B, selected becomes 1.
            if (atasanName != null && atasanName.equals(activity.atasan.get(i).getNRP_NAMA())) {
                ViewUtils.logDebugConcat("pos = ", i, "position");
                selected = i;
            }
        }
        // names holds one entry per atasan row in the same order, so spinner position i is
        // atasan.get(i) in NrpSpinnerListener.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.item_spinner_cdo, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ViewUtils.logDebugConcat("pos = ", selected, "position");
        activity.spnAtasan.setAdapter(adapter);
        activity.spnAtasan.setSelection(selected);
        activity.spnAtasan.setOnItemSelectedListener(new NrpSpinnerListener(activity));
    }

    @Override
    public void onFailure(Call<AtasanQr> call, Throwable t) {

    }
}
