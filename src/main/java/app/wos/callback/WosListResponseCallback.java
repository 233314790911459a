/*
 * Fills the activity's unit spinner from a list of units and then loads the work-order list. On a
 * successful response, the distinct egi values become the spinner items, in first-seen order and
 * preceded by All. The selected item is copied into activity.districtCode before each
 * activity.GetList call, both right after setup and whenever the selection changes.
 */
package app.wos.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.wos.activity.WosListNeedValidateWOActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class WosListResponseCallback implements Callback<List<ClsWosUnitActLoc>> {

    public final WosListNeedValidateWOActivity activity;

    public WosListResponseCallback(WosListNeedValidateWOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsWosUnitActLoc>> call, Response<List<ClsWosUnitActLoc>> response) {
        if (response.isSuccessful()) {
            List<ClsWosUnitActLoc> dataUnit = response.body();
            try {
                List<String> arrayListUnit = new ArrayList<>();

                // An empty list leaves the spinner and the list untouched, and a null body makes
                // size() throw, which the catch below logs.
                if (dataUnit.size() > 0) {
                    arrayListUnit.add("All");
                    for (ClsWosUnitActLoc item : dataUnit) {
                        // The contains check drops repeated egi values; for example, units with
                        // egi A, B, A give the items All, A, B.
                        if (arrayListUnit.contains(item.getEgi()) == false) {
                            arrayListUnit.add(item.getEgi());
                        }
                    }
                    activity.unitSpinnerAdapter = new ArrayAdapter<String>(activity, R.layout.temp_item_spinner3, arrayListUnit);
                    activity.unitSpinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    activity.egiSpinner.setAdapter(activity.unitSpinnerAdapter);

                    // Right after setAdapter the first item, All, is selected, so the first load
                    // uses All.
                    activity.districtCode = activity.egiSpinner.getSelectedItem().toString();

                    // Each selection change overwrites districtCode before reloading, so GetList
                    // always sees the current choice.
                    activity.egiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
                            activity.districtCode = activity.egiSpinner.getSelectedItem().toString();
                            activity.GetList();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
                        }
                    });

                    activity.GetList();
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsWosUnitActLoc>> call, Throwable t) {

    }
}
