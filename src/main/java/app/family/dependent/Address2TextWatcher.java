package app.family.dependent;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes the edited second address line to the family item at the holder's current position.
 */
public class Address2TextWatcher implements TextWatcher {
    public final KeluargaAdapter adapter;
    public final KeluargaAdapter.KeluargaViewHolder holder;

    public Address2TextWatcher(KeluargaAdapter adapter, KeluargaAdapter.KeluargaViewHolder holder) {
        this.adapter = adapter;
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
        adapter.familyList.get(holder.getAdapterPosition()).setADDR_LINE22I(s.toString());
    }
}
