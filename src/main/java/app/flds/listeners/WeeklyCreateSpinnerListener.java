/*
 * Keeps cnm_status on the weekly create screen equal to the listStatus entry at the chosen spinner
 * position.
 */
package app.flds.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.flds.activity.CnmWeeklyCreate;

public class WeeklyCreateSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final CnmWeeklyCreate create;

    public WeeklyCreateSpinnerListener(CnmWeeklyCreate create) {
        this.create = create;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // listStatus must hold the spinner's items in the same order, because the position is used
        // as its index.
        this.create.cnm_status = this.create.listStatus.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
