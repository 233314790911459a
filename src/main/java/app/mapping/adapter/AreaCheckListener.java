/*
 * Handles a tap on an area row's checkbox. It saves the new state on the item, adds or removes the
 * area's pid and description in the shared lists on DetailSettingSectHead.instance, and then
 * rebuilds the areaPid string and the area text field from those lists. The pid list and the
 * description list change together, so their entries stay paired.
 */
package app.mapping.adapter;

import android.text.TextUtils;
import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.DetailSettingSectHead;

public class AreaCheckListener implements View.OnClickListener {
    public final AreaAdapter adapter;
    public final AreaAdapter.AreaViewHolder holder;
    public final int position;

    public AreaCheckListener(AreaAdapter adapter, AreaAdapter.AreaViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    /**
     * A CheckBox has already toggled itself by the time its click listener runs, so isChecked
     * below is the state after the tap.
     */
    @Override
    public void onClick(View view) {
        // Store the new checkbox state on the item and update the selected area lists
        if (holder.checkbox.isChecked()) {
            adapter.items.get(position).setCheckbox(true);
            holder.checkbox.setChecked(true);
            DetailSettingSectHead.instance.areaOptions.add(adapter.items.get(position).getArea_pid());
            DetailSettingSectHead.instance.shiftOptions.add(adapter.items.get(position).getArea_desc());
        } else {
            adapter.items.get(position).setCheckbox(false);
            holder.checkbox.setChecked(false);
            // remove drops only the first equal entry, so each uncheck undoes one earlier add.
            DetailSettingSectHead.instance.areaOptions.remove(adapter.items.get(position).getArea_pid());
            DetailSettingSectHead.instance.shiftOptions.remove(adapter.items.get(position).getArea_desc());
        }

        // Join the pids of all checked areas
        if (DetailSettingSectHead.instance.areaOptions.size() > 0) {
            // For areaOptions [A1, B2] this gives "A1, B2", the same form AreaAdapter splits on ",
            // " when it rebinds rows.
            String sectHeadOptions = TextUtils.join(", ", DetailSettingSectHead.instance.areaOptions);
            DetailSettingSectHead.instance.areaPid = sectHeadOptions;
        } else {
            // With nothing checked the string becomes empty, and AreaAdapter then skips
            // pre-selection.
            DetailSettingSectHead.instance.areaPid = "";
        }

        // Show the descriptions of all checked areas in the area field
        if (DetailSettingSectHead.instance.shiftOptions.size() > 0) {
            String checkedAreas = TextUtils.join(", ", DetailSettingSectHead.instance.shiftOptions);
            DetailSettingSectHead.instance.areaEdit.setText(checkedAreas);
        } else {
            DetailSettingSectHead.instance.areaEdit.getText().clear();
        }
    }
}
