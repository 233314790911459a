/*
 * Responds to a sub category checkbox by updating the chosen-sub-category list on one of two
 * screens and the shared CompensationState lists at the same position. The screens are reached
 * through their static instance fields, which must be set before any checkbox changes. After each
 * change the whole chosen list is turned back into text for that screen's input field, so the
 * field follows the list in order.
 */
package app.hc.dashboard.adapter;

import android.widget.CompoundButton;

import com.calnovik.general.jiep.manpower_monitoring.activity.EmpCompensationPICAForm;
import com.calnovik.general.jiep.manpower_monitoring.activity.EmpCompensationPICAUpdate;

import app.manpower.monitor.CompensationState;
import app.text.ViewUtils;

public class SubCategoryCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SubCategoryAdapter adapter;
    /**
     * The row position captured at bind time; it indexes both filteredItems and the
     * CompensationState lists.
     */
    public final int position;

    public SubCategoryCheckListener(SubCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // "create" mode edits the new PICA form, any other mode the update screen
        if (adapter.mode.equals("create")) {
            EmpCompensationPICAForm compensationPICAForm = EmpCompensationPICAForm.instance;
            String selectedItem = adapter.filteredItems.get(position);
            int pos = this.position;

            if (isChecked) {
                // Checking appends the name, so the field shows names in the order they were
                // selected. It also sets the position's checked state to true and its created flag
                // to 1.
                compensationPICAForm.placeholderList.add(selectedItem);
                CompensationState.subCategoryChecked.set(pos, true);
                CompensationState.subCategoryPicaCreated.set(pos, 1);
            } else {
                // Unchecking removes the first occurrence found by indexOf, then resets the
                // position to false and 0.
                int itemToRemove = compensationPICAForm.placeholderList.indexOf(selectedItem);
                compensationPICAForm.placeholderList.remove(itemToRemove);
                CompensationState.subCategoryChecked.set(pos, false);
                CompensationState.subCategoryPicaCreated.set(pos, 0);
            }

            // The text is rebuilt from scratch on every change instead of being edited, so it
            // cannot drift from the list.
            String displayText = "";
            for (String s : compensationPICAForm.placeholderList) {
                displayText = ViewUtils.concatThree(displayText, s, ";");
            }

            compensationPICAForm.subCategoryEdit.setText(displayText);
        } else {
            // Mirrors the create branch, but uses the update screen's own subCategories list and
            // subCategoryInput field.
            EmpCompensationPICAUpdate empCompensationPICAUpdate = EmpCompensationPICAUpdate.instance;
            String selectedItem = adapter.filteredItems.get(position);
            int pos = this.position;

            if (isChecked) {
                empCompensationPICAUpdate.subCategories.add(selectedItem);
                CompensationState.subCategoryChecked.set(pos, true);
                CompensationState.subCategoryPicaCreated.set(pos, 1);
            } else {
                int itemToRemove = empCompensationPICAUpdate.subCategories.indexOf(selectedItem);
                empCompensationPICAUpdate.subCategories.remove(itemToRemove);
                CompensationState.subCategoryChecked.set(pos, false);
                CompensationState.subCategoryPicaCreated.set(pos, 0);
            }

            // Rebuilt from the full list each time, as in the create branch.
            String displayText = "";
            for (String s : empCompensationPICAUpdate.subCategories) {
                displayText = ViewUtils.concatThree(displayText, s, ";");
            }
            empCompensationPICAUpdate.subCategoryInput.setText(displayText);
        }
    }
}
