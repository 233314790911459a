/*
 * Switches one pond row in and out of the no-activity state when its checkbox changes: the flag is
 * saved to the row and the no-activity spinner is enabled to match. Checking it also clears the
 * reading and chemical total fields, resets each chemical to "-" with its picker shown unchecked,
 * and makes the add-chemical button unclickable; unchecking only makes that button clickable again
 * and restores nothing.
 */
package app.monitor.adapter;

import android.view.View;
import android.widget.CompoundButton;

import app.monitor.adapter.DrabeTraAdapter.ViewHolder;

public class NoActivityCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final ChemicalPickerAdapter chemical1Adapter;
    public final ChemicalPickerAdapter chemical2Adapter;
    public final ChemicalPickerAdapter chemical3Adapter;
    public final ViewHolder holder;
    public final DrabeTraAdapter pondAdapter;
    public final int position;

    public NoActivityCheckedListener(DrabeTraAdapter pondAdapter, int position, ViewHolder holder, ChemicalPickerAdapter chemical1Adapter, ChemicalPickerAdapter chemical2Adapter, ChemicalPickerAdapter chemical3Adapter) {
        this.pondAdapter = pondAdapter;
        this.position = position;
        this.holder = holder;
        this.chemical1Adapter = chemical1Adapter;
        this.chemical2Adapter = chemical2Adapter;
        this.chemical3Adapter = chemical3Adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        pondAdapter.items.get(position).setIs_no_activity(isChecked);
        holder.noActivitySpinner.setEnabled(isChecked);
        if (isChecked) {
            // Any TextWatcher attached to these fields runs on each clear, as it would after a
            // user edit.
            holder.ph.getText().clear();
            holder.tss.getText().clear();
            holder.debit.getText().clear();

            pondAdapter.items.get(position).setChemical_1("-");
            // Only the checked icon is hidden; selectedPosition keeps its old value.
            chemical1Adapter.hasSelection = false;
            chemical1Adapter.notifyDataSetChanged();
            holder.total1.getText().clear();

            pondAdapter.items.get(position).setChemical_2("-");
            chemical2Adapter.hasSelection = false;
            chemical2Adapter.notifyDataSetChanged();
            holder.total2.getText().clear();
            holder.addChemicalButton.setClickable(false);

            // The third chemical is reset only when its layout is shown, and that layout is then
            // hidden as well.
            if (holder.chemical3Layout.getVisibility() == View.VISIBLE) {
                pondAdapter.items.get(position).setChemical_3("-");
                chemical3Adapter.hasSelection = false;
                chemical3Adapter.notifyDataSetChanged();
                holder.total3.getText().clear();
                holder.chemical3Layout.setVisibility(View.GONE);
            }
        } else {
            holder.addChemicalButton.setClickable(true);
        }
    }
}
