/*
 * Fills the redo dashboard's unit-code spinner with the sections the server returns, then asks the
 * screen to reload its list. Sections are appended to the screen's filteredItems list, skipping
 * ones already present. A new adapter over that list is placed on unitCodeSpinner, and GetList is
 * called with two empty strings after the spinner is set.
 */
package app.quarotix.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.quarotix.activity.DashboardRedo;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterSection;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedoSectionCallback implements Callback<List<ClsDashboardRedoFilterSection>> {

    public final DashboardRedo redo;

    public RedoSectionCallback(DashboardRedo redo) {
        this.redo = redo;
    }

    @Override
    public void onResponse(Call<List<ClsDashboardRedoFilterSection>> call, Response<List<ClsDashboardRedoFilterSection>> response) {
        if (response.isSuccessful()){
            List<ClsDashboardRedoFilterSection> returnlist= response.body();

            try {
                // A null body throws and is logged by the catch. An empty list changes nothing and
                // does not call GetList.
                if(returnlist.size()>0)
                {


                    for(ClsDashboardRedoFilterSection s :returnlist ) {

                        // Example: sections X, Y, X, with filteredItems already holding Y, add
                        // only X.
                        if (redo.filteredItems.contains(s.getSect()) && redo.filteredItems != null) {
                            //NO add same item.
                        } else {
                            redo.filteredItems.add(s.getSect());

                        }


                    }

                    redo.unitArrayAdapter = new ArrayAdapter<String>(redo, R.layout.temp_item_spinner3, redo.filteredItems);

                    redo.unitArrayAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    redo.unitCodeSpinner.setAdapter(redo.unitArrayAdapter);

                    redo.GetList("","");
                    String unitcode = (String) redo.unitCodeSpinner.getSelectedItem();


                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsDashboardRedoFilterSection>> call, Throwable t) {

    }
}
