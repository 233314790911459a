/*
 * Retrofit callback that fills the department spinner of a METInputMOM screen. On a successful,
 * non-empty reply it takes each record's dept_code in reply order and wraps the codes in an
 * ArrayAdapter that uses the shared spinner item and dropdown layouts. It stores that adapter as
 * deptAdapter and sets it on deptSpinner. An unsuccessful or empty reply, or a failed call, leaves
 * the spinner unchanged.
 */
package app.meeting.callbacks;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsMETDept;
import com.calnovik.general.mtbu.imeet.activity.METInputMOM;
import com.calnovik.onepama.general.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class DeptSpinnerCallback implements Callback<List<ClsMETDept>> {
    public final METInputMOM mom;

    public DeptSpinnerCallback(METInputMOM mom) {
        this.mom = mom;
    }

    @Override
    public void onResponse(Call<List<ClsMETDept>> call, Response<List<ClsMETDept>> response) {
        if(response.isSuccessful()){
            List<ClsMETDept> data = response.body();
            if(data.size()>0){
                ClsMETDept def = data.get(0);
                // Entries keep the reply order, so spinner position 0 holds the first record's
                // code and position i holds data element i.
                List<String> dept = new ArrayList<>();
                for (ClsMETDept d :
                        data) {
                    dept.add(d.getDept_code());
                }
                mom.deptAdapter = new ArrayAdapter<>(mom,
                        R.layout.temp_item_spinner3,
                        dept);
                mom.deptAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                mom.deptSpinner.setAdapter(mom.deptAdapter);
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsMETDept>> call, Throwable t) {

    }
}
