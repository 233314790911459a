package quanenia.transaksi.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;
import com.calnovik.general.brcb.quanenia.model.ClsGetDataJenis;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import app.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the type spinner from the response and, on each selection, refreshes the activity and
 * requests matching colour and description data.
 */
public class JenisListCallback implements v.d_2<List<ClsGetDataJenis>> {

    public final QuaneniaTransaksi activity;

    public JenisListCallback(QuaneniaTransaksi quaneniaTransaksi) {
        this.activity = quaneniaTransaksi;
    }

    /**
     * Failures are ignored here, so the spinner keeps its previous adapter.
     */
    @Override
    public void onFailure(v.b<List<ClsGetDataJenis>> call, Throwable t) {
    }

    @Override
    public void onResponse(v.b<List<ClsGetDataJenis>> call, v.n_2<List<ClsGetDataJenis>> response) {
        if (response.b()) {
            try {
                List<ClsGetDataJenis> dataResponse = response.b;
                // An empty list leaves the spinner and its listener unchanged.
                if(dataResponse.size() > 0) {
                    ArrayList item = new ArrayList<String>();
                    // The placeholder occupies position 0, so response item n appears at position
                    // n+1.
                    item.add("--Pilih Salah Satu--");
                    for(ClsGetDataJenis dataItem : dataResponse) {
                        item.add(dataItem.getDesc());
                    }
                    activity.jenisAdapter = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner3, item);
                    activity.jenisAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.jenisSpinner.setAdapter(activity.jenisAdapter);

                    // The listener is attached after setAdapter and also fires for the
                    // placeholder, whose label is then sent as the selected type.
                    activity.jenisSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Refresh runs before both requests are sent so their callbacks fill a
                            // reset screen.
                            QuaneniaTransaksi.refresh(activity);
                            ApiClient.getApiService()
                                    .getWarna(activity.sharedPreferences.getString("token", ""),
                                            activity.sharedPreferences.getString("pid_user", ""),
                                            activity.jenisSpinner.getSelectedItem().toString())
                                    .a(new WarnaCallback(activity));
                            ApiClient.getApiService()
                                    .getKeterangan(activity.sharedPreferences.getString("token", ""),
                                            activity.sharedPreferences.getString("pid_user", ""),
                                            activity.jenisSpinner.getSelectedItem().toString())
                                    .a(new KeteranganCallback(activity));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) { }
                    });
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }

        }
    }
}
