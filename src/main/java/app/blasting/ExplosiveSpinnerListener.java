/*
 * Copies the chosen explosive item's details from the screen's parallel lists into its
 * current-item fields, and shows the variable cost and unit.
 */
package app.blasting;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.blastmob.activity.DetailBlastingExplosive;

public class ExplosiveSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final DetailBlastingExplosive explosive;

    public ExplosiveSpinnerListener(DetailBlastingExplosive explosive) {
        this.explosive = explosive;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 only clears the two shown fields; itemPid, itemCost and the other chosen
        // values keep whatever the last real choice set.
        if (position == 0) {
            explosive.variableCostField.getText().clear();
            explosive.unitField.getText().clear();
        } else {
            // Every list is read at the same position, so each must hold one entry per spinner
            // item, entry 0 included.
            explosive.itemPid = explosive.itemPidList.get(position).intValue();
            explosive.itemDesc = explosive.itemDescList.get(position);
            explosive.variableCostPid = explosive.variableCostPidList.get(position).intValue();
            explosive.variableCostDesc = explosive.variableCostDescList.get(position);
            explosive.itemUnit = explosive.itemUnitList.get(position);
            explosive.itemCost = explosive.itemCostList.get(position).doubleValue();
            explosive.variableCostField.setText(explosive.variableCostDesc);
            explosive.unitField.setText(explosive.itemUnit);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
