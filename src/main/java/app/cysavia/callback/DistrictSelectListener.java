/*
 * Keeps ParameterAbsenActivity.menuId in step with the selected entry by copying the DISTRICT of
 * the profile at the same position. When nothing is selected, menuId is left unchanged.
 */
package app.cysavia.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.fl_she.activity.ParameterAbsenActivity;

public class DistrictSelectListener implements AdapterView.OnItemSelectedListener {
    public final ParameterAbsenActivity activity;

    public DistrictSelectListener(ParameterAbsenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes profiles directly, so profiles must hold the same entries in the
        // same order as the listened view.
        activity.menuId = activity.profiles.get(position).getDISTRICT();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
