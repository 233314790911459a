/*
 * Copies a FatigueCheckAdapter row's unitEdit text into the item at the stored position of
 * visibleItems through setUnit after each edit. The before and during callbacks do nothing.
 */
package app.ui.list;

import android.text.Editable;
import android.text.TextWatcher;

public class UnitTextWatcher implements TextWatcher {
    public final FatigueCheckAdapter owner;
    public final int position;
    public final FatigueCheckAdapter.FatigueCheckViewHolder holder;

    public UnitTextWatcher(FatigueCheckAdapter owner, int position, FatigueCheckAdapter.FatigueCheckViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // The text comes from the holder's field, not from s. Any exception, such as a stale
            // position, is swallowed and the item is left unchanged.
            this.owner.visibleItems.get(this.position).setUnit(holder.unitEdit.getText().toString());
        } catch (Exception e) {
        }
    }
}
