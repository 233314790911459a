/*
 * Retrofit callback that fills the ReportTakeupNoDriver activity's department spinner,
 * deptSpinner, from a list of strings sent by the server. Only a successful response holding one
 * or more items replaces the spinner's adapter. An empty list, a non-success status or a failed
 * call changes nothing, so the spinner keeps its previous entries.
 */
package app.elvavik.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.adro.elvavik.activity.ReportTakeupNoDriver;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoDriverKSpinnerCallback implements Callback<List<String>> {

    public final ReportTakeupNoDriver activity;

    public NoDriverKSpinnerCallback(ReportTakeupNoDriver bd) {
        this.activity = bd;
    }

    @Override
    public void onResponse(Call<List<String>> call, Response<List<String>> response) {
        if(response.isSuccessful()){
            final List<String> items = response.body();

            // One row per returned string; the adapter is backed by the response list and keeps
            // the server's order.
            if (items.size() > 0) {
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner, items);
                adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                activity.deptSpinner.setAdapter(adapter);
                activity.deptSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

        }
    }

    @Override
    public void onFailure(Call<List<String>> call, Throwable t) {
    }
}
