package app.ui.list;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies the typed operator NRP into the row's item of FatigueCheckSebelumAdapter (Submit compares it with the
 * operator's own). That adapter's row has no barcode button, so NrpTextWatcher's swap back to it has no place here.
 */
public class SebelumNrpWatcher implements TextWatcher {
    public final FatigueCheckSebelumAdapter owner;
    public final int position;
    public final FatigueCheckSebelumAdapter.FatigueCheckViewHolder holder;

    public SebelumNrpWatcher(FatigueCheckSebelumAdapter owner, int position, FatigueCheckSebelumAdapter.FatigueCheckViewHolder holder) {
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
        owner.items.get(position).setNrpoperator(holder.nrpEdit.getText().toString());
    }
}
