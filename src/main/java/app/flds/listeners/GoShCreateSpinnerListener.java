/*
 * Keeps the GoSh create screen's cnmStatus equal to the entry of statusOptions at the picked
 * spinner position.
 */
package app.flds.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.flds.activity.GoShCnmCreate;

public class GoShCreateSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final GoShCnmCreate create;

    public GoShCreateSpinnerListener(GoShCnmCreate create) {
        this.create = create;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner items and statusOptions must share the same order, because the position is
        // used as a list index.
        this.create.cnmStatus = this.create.statusOptions.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
