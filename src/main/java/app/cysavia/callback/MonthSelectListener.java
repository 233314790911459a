/*
 * Responds to any selection in the view it listens to by reloading every stored month row and
 * giving activity.monthSpinner a new adapter of their descriptions. The selected position is not
 * used; only the fact of a selection starts the reload.
 */
package app.cysavia.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.fl_she.activity.ParameterAbsenActivity;
import com.calnovik.onepama.table.general.TBL_R_MONTHS;

import java.util.ArrayList;
import java.util.List;

public class MonthSelectListener implements AdapterView.OnItemSelectedListener {
    public final ParameterAbsenActivity activity;

    public MonthSelectListener(ParameterAbsenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // SugarRecord.listAll reads every TBL_R_MONTHS row from the local database, on each
        // selection.
        List<TBL_R_MONTHS> months = SugarRecord.listAll(TBL_R_MONTHS.class);
        ArrayList<String> list = new ArrayList<>();
        for(TBL_R_MONTHS y : months){
            list.add(y.getMONTS_DESC());
            // Each month code is appended to monthIds in the same loop as its description, so
            // codes and labels keep the same relative order.
            activity.monthIds.add(y.getMONTH_CODE());
        }
        ArrayAdapter<String> arrayAdapterMainMenu = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, list);
        activity.monthSpinner.setAdapter(arrayAdapterMainMenu);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
