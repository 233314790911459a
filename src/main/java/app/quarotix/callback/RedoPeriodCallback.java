/*
 * Fills the redo dashboard's shift spinner with the periods the server returns, then asks the
 * screen to load its list. Periods are appended to the screen's unitNames list, skipping ones
 * already present. A new adapter over that list is placed on shiftSpinner, and GetList is called
 * with two empty strings only after the spinner has items.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.quarotix.activity.DashboardRedo;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterPeriod;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedoPeriodCallback implements Callback<List<ClsDashboardRedoFilterPeriod>> {

    public final DashboardRedo redo;

    public RedoPeriodCallback(DashboardRedo redo) {
        this.redo = redo;
    }

    @Override
    public void onResponse(Call<List<ClsDashboardRedoFilterPeriod>> call, Response<List<ClsDashboardRedoFilterPeriod>> response) {
        if (response.isSuccessful()){
            List<ClsDashboardRedoFilterPeriod> returnlist= response.body();

            try {
                // A null body throws and is logged by the catch below. An empty list skips the
                // spinner update and the GetList call.
                if(returnlist.size()>0)
                {


                    for(ClsDashboardRedoFilterPeriod s :returnlist ) {

                        if (redo.unitNames.contains(s.getPeriode()) && redo.unitNames != null) {
                            //NO add same item.
                        } else {
                            redo.unitNames.add(s.getPeriode());
                        }


                    }

                    // This shares the unitArrayAdapter field with the other redo callbacks; the
                    // spinner keeps its own reference to this adapter.
                    redo.unitArrayAdapter = new ArrayAdapter<String>(redo, R.layout.temp_item_spinner3, redo.unitNames);

                    redo.unitArrayAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    redo.shiftSpinner.setAdapter(redo.unitArrayAdapter);
                    redo.GetList("","");
                    String unitcode = (String) redo.shiftSpinner.getSelectedItem();


                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsDashboardRedoFilterPeriod>> call, Throwable t) {
    }
}
