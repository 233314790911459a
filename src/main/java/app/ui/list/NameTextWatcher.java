package app.ui.list;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the operator name field into the item at a fixed position on every edit (editable on rows added by hand),
 * as UnitTextWatcher does for the unit. Written from FatigueCheckAdapter, its one caller.
 */
public class NameTextWatcher implements TextWatcher {
    public final FatigueCheckAdapter owner;
    public final int position;
    public final FatigueCheckAdapter.FatigueCheckViewHolder holder;

    public NameTextWatcher(FatigueCheckAdapter owner, int position, FatigueCheckAdapter.FatigueCheckViewHolder holder) {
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
            owner.visibleItems.get(position).setOprnama(holder.nameEdit.getText().toString());
        } catch (Exception e) {
        }
    }
}
