/*
 * Keeps an adapter item's operator name in step with its name field: after each edit it copies
 * holder.nameEdit's text into adapter.items at the stored position.
 */
package app.ui.list;

import android.text.Editable;
import android.text.TextWatcher;

public class OprnamaTextWatcher implements TextWatcher {
    public final int position;
    public final FatigueAdapter adapter;
    public final FatigueAdapter.FatigueViewHolder holder;

    public OprnamaTextWatcher(FatigueAdapter adapter, int position, FatigueAdapter.FatigueViewHolder holder) {
        this.adapter = adapter;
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
            // Reads the text from the holder's field rather than from s, so it depends on this
            // watcher being attached to nameEdit.
            adapter.items.get(position).setOprnama(holder.nameEdit.getText().toString());
        } catch (Exception e) {
        }
    }


}
