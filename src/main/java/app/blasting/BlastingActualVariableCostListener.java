/*
 * When a spinner row is picked, fills the form's item and variable cost fields from six parallel
 * lists and shows the cost description and unit. Picking the first row clears those two boxes
 * instead.
 */
package app.blasting;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.blastmob.activity.BlastingActualForm;

public class BlastingActualVariableCostListener implements AdapterView.OnItemSelectedListener {

    public final BlastingActualForm form;

    public BlastingActualVariableCostListener(BlastingActualForm form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 only clears the two edit boxes. itemPid, itemCost and the other fields keep
        // whatever the last real selection set.
        if (position == 0) {
            form.variableCostEdit.getText().clear();
            form.unitEdit.getText().clear();
        } else {
            // All six lists are read at one position. For example, position 3 takes intList[3] as
            // itemPid and doubleList[3] as itemCost, so every list must line up with the spinner
            // rows.
            form.itemPid = form.intList.get(position);
            form.itemDesc = form.stringList.get(position);
            form.variableCostPid = form.intList2.get(position);
            form.variableCostDesc = form.stringList2.get(position);
            form.itemUnit = form.stringList3.get(position);
            form.itemCost = form.doubleList.get(position);
            form.variableCostEdit.setText(form.variableCostDesc);
            form.unitEdit.setText(form.itemUnit);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
