/*
 * Fills the work-location spinner of MessExCheckBarcode from the server's employee list. Distinct
 * locations are collected in the order first seen, skipping "ALL". They are then wrapped in an
 * ArrayAdapter that is stored on the activity and set on the spinner.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.mess.activity.MessExCheckBarcode;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkLocationCallback implements Callback<List<ClsMess>> {

    private final MessExCheckBarcode activity;

    public WorkLocationCallback(MessExCheckBarcode activity) {
        this.activity = activity;
    }

    /**
     * A failed call leaves the spinner as it was and shows no message.
     */
    @Override
    public void onFailure(Call<List<ClsMess>> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<List<ClsMess>> call, Response<List<ClsMess>> response) {
        if(response.isSuccessful()){
            List<ClsMess> clsMessList = response.body();
            try {
                ArrayList<String> lokasiKaryawan = new ArrayList<String>();

                // An empty list sets no adapter, so the spinner keeps its previous contents. A
                // null body throws at size() and is only logged.
                if(clsMessList.size() > 0){
                    for(ClsMess clsMess : clsMessList){
                // For locations A, ALL, B, A the spinner gets [A, B]. contains is a linear search,
                // so this pass is quadratic in the list size. A null location passes the contains
                // check and then throws at equals, so nothing is set.
                if(!lokasiKaryawan.contains(clsMess.getWORK_LOCATION()) && !clsMess.getWORK_LOCATION().equals("ALL")){
                    lokasiKaryawan.add(clsMess.getWORK_LOCATION());
                }
            }


                    this.activity.lokasiAdapter = new ArrayAdapter(this.activity, R.layout.temp_item_spinner3, lokasiKaryawan);
                    this.activity.lokasiAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    this.activity.lokasiSpinner.setAdapter(this.activity.lokasiAdapter);
                    // This replaces any earlier listener with handlers that have empty bodies, so
                    // choosing a location triggers no work here.
                    this.activity.lokasiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }
}
