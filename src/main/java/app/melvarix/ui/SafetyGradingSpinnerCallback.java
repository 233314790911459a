/*
 * Once a successful Retrofit response arrives, fills MelvarixListSafetyGrading's companySpinner
 * with four fixed labels and makes every selection reload the activity's list through loadData. A
 * non-success reply or a failed call leaves the spinner untouched. Exceptions during setup are
 * logged through ViewUtils rather than thrown.
 */
package app.melvarix.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.melvarix.R;
import com.calnovik.melvarix.activity.MelvarixListSafetyGrading;
import com.calnovik.melvarix.model.ClsSegarBugarOlahraga;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SafetyGradingSpinnerCallback implements Callback<List<ClsSegarBugarOlahraga>>  {

    private final MelvarixListSafetyGrading activity;

    public SafetyGradingSpinnerCallback(MelvarixListSafetyGrading activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsSegarBugarOlahraga>> call, Response<List<ClsSegarBugarOlahraga>> response) {
        if (response.isSuccessful()) {
            List<ClsSegarBugarOlahraga> items = response.body();
            try {
                // Fixed spinner entries; the response items are not used
                List< String> myList = new ArrayList<>();
                myList.add("K3LH LV2");
                myList.add("Hira");
                myList.add("Inspeksi/Observasi Mgmt");
                myList.add("Pelaporan Sampah Plastik");

                // Spinner row and dropdown layouts come from the melvarix resources.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner_melvarix, myList);
                dataAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_melvarix);

                this.activity.companySpinner.setAdapter(dataAdapter);
                this.activity.companySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                        // A Spinner usually reports its initial selection once it is laid out, so
                        // this also runs the first load after the adapter is set; the chosen
                        // position is not passed on.
                        activity.loadData();
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsSegarBugarOlahraga>> call, Throwable t) {
    }
}
