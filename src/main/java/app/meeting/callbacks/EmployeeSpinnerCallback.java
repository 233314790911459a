/*
 * Retrofit callback that fills the nrp spinner of a METInputMOM screen from a list of
 * ClsMETKaryawan records. On a successful, non-empty reply it collects each record's nrp in reply
 * order, builds an ArrayAdapter with the shared spinner layouts, stores it as nrpAdapter and sets
 * it on nrpSpinner. An unsuccessful or empty reply, or a failed call, changes nothing.
 */
package app.meeting.callbacks;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsMETKaryawan;
import com.calnovik.general.mtbu.imeet.activity.METInputMOM;
import com.calnovik.onepama.general.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class EmployeeSpinnerCallback implements Callback<List<ClsMETKaryawan>> {
    public final METInputMOM mom;

    public EmployeeSpinnerCallback(METInputMOM mom) {
        this.mom = mom;
    }

    @Override
    public void onResponse(Call<List<ClsMETKaryawan>> call, Response<List<ClsMETKaryawan>> response) {
        if(response.isSuccessful()){
            List<ClsMETKaryawan> data = response.body();
            if(data.size()>0){
                ClsMETKaryawan def = data.get(0);
                // Only the nrp of each record is kept. For two records with nrp "1" and "2", the
                // spinner lists "1" and then "2".
                List<String> nrp = new ArrayList<>();
                for (ClsMETKaryawan n :
                        data) {
                    nrp.add(n.getNrp());
                }
                mom.nrpAdapter = new ArrayAdapter<>(mom,
                        R.layout.temp_item_spinner3,
                        nrp);
                mom.nrpAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                mom.nrpSpinner.setAdapter(mom.nrpAdapter);
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsMETKaryawan>> call, Throwable t) {

    }
}
