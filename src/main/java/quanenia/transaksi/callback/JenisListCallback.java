/*
 * Fills the type spinner spnJenis from a list response and wires its selection to two follow-up
 * requests. A successful, non-empty list becomes an ArrayAdapter headed by a prompt entry.
 * Choosing any entry refreshes the activity, then asks the service for that type's colours and
 * description values, handled by WarnaSpinnerCallback and KeteranganSpinnerCallback.
 */
package quanenia.transaksi.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;
import com.calnovik.general.brcb.quanenia.model.ClsGetDataJenis;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class JenisListCallback implements Callback<List<ClsGetDataJenis>> {

    public final QuaneniaTransaksi activity;

    public JenisListCallback(QuaneniaTransaksi quaneniaTransaksi) {
        this.activity = quaneniaTransaksi;
    }

    /**
     * A failure offers a retry; the spinner keeps its previous adapter.
     */
    @Override
    public void onFailure(Call<List<ClsGetDataJenis>> call, Throwable t) {
        // Passes the activity, the failed call and this callback instance to the shared retry
        // helper.
        KeteranganSpinnerCallback.showRetry(activity, call, this);
    }

    @Override
    public void onResponse(Call<List<ClsGetDataJenis>> call, Response<List<ClsGetDataJenis>> response) {
        // An unsuccessful status does nothing here: it neither offers a retry nor shows an error
        // view, unlike onFailure.
        if (response.isSuccessful()) {
            try {
                List<ClsGetDataJenis> dataResponse = response.body();
                // An empty list leaves the spinner and its listener as they were; a null body
                // throws here and is only logged.
                if(dataResponse.size() > 0) {
                    ArrayList item = new ArrayList<String>();
                    // The prompt takes position 0 and shifts every description by one. For
                    // example, three items yield four entries, with item i at position i+1.
                    item.add("--Pilih Salah Satu--");
                    for(ClsGetDataJenis dataItem : dataResponse) {
                        item.add(dataItem.getDesc());
                    }
                    activity.jenisAdapter = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner3, item);
                    activity.jenisAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.spnJenis.setAdapter(activity.jenisAdapter);

                    activity.spnJenis.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // This runs for every selection, including the prompt, whose text is
                            // then sent as the type.
                            QuaneniaTransaksi.refresh(activity);
                            // Both requests read token and pid_user from prefs, using an empty
                            // string when either is unset, and pass the selected entry's text.
                            ApiClient.getQuaneniaService()
                                    .getApdColors(activity.prefs.getString("token", ""),
                                            activity.prefs.getString("pid_user", ""),
                                            activity.spnJenis.getSelectedItem().toString())
                                    .enqueue(new WarnaSpinnerCallback(activity));
                            ApiClient.getQuaneniaService()
                                    .getApdKeteranganView(activity.prefs.getString("token", ""),
                                            activity.prefs.getString("pid_user", ""),
                                            activity.spnJenis.getSelectedItem().toString())
                                    .enqueue(new KeteranganSpinnerCallback(activity));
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
