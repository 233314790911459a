/*
 * Retrofit callback that fills InputUnitAlter's category spinner with the unit codes from a
 * successful response, after a placeholder entry. Error statuses, failures and an empty list leave
 * the current adapter in place.
 */
package h.x.i.q6.alter;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsAlterListSarana;
import com.calnovik.general.mtbu.alter.activity.InputUnitAlter;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnitSpinnerCallback implements Callback<List<ClsAlterListSarana>> {
    public final InputUnitAlter alter;

    public UnitSpinnerCallback(InputUnitAlter alter) {
        this.alter = alter;
    }

    public void onResponse(Call<List<ClsAlterListSarana>> call, Response<List<ClsAlterListSarana>> response) {
        if(response.isSuccessful()){
            List<ClsAlterListSarana> list = response.body();
            try {
                // Entries are deduplicated with contains, so for codes X, Y, X the spinner gets
                // the placeholder, then X and Y. A code equal to the placeholder text is also
                // skipped.
                ArrayList<String> units = new ArrayList();
                if(list.size()>0){
                    // placeholder entry first, then each unit code once
                    units.add("- Pilih Unit -");
                    for(ClsAlterListSarana p:list){
                        if(!units.contains(p.getSaranacode())){
                            units.add(p.getSaranacode());
                        }

                    }

                    // A new adapter is built and stored on the activity on each load, using the
                    // item and dropdown layouts.
                    alter.dropdownAdapter = new ArrayAdapter<>(alter, R.layout.temp_item_spinner3, units);
                    alter.dropdownAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    alter.categorySpinner.setAdapter(alter.dropdownAdapter);
                }
            } catch (Exception e){
                // A null body or any other exception is only logged, and the spinner keeps its
                // previous adapter.
                ViewUtils.logDebugException(e,"error");
            }
        }
    }

    public void onFailure(Call<List<ClsAlterListSarana>> call, Throwable t) {

    }
}
