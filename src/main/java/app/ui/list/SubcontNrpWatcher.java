/*
 * Keeps a row's NRP edit field and its button in step with the item being edited. After each text
 * change it writes the text into the item. It then swaps the field back to the button when the
 * text is empty or differs from a previously stored oprnrp.
 */
package app.ui.list;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SubcontNrpWatcher implements TextWatcher {

    public final FatigueAdapter adapter;
    public final int position;
    public final FatigueAdapter.FatigueViewHolder holder;

    public SubcontNrpWatcher(FatigueAdapter adapter, int position, FatigueAdapter.FatigueViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    /**
     * Each step has its own try block, so an exception in one step, such as a bad position or a
     * null getter result, is swallowed and the later steps still run.
     */
    @Override public void afterTextChanged(Editable editable) {
        try {
            adapter.items.get(position).setNrpoperator(holder.nrpEdit.getText().toString());
        } catch (Exception e) { }

        try {
            if (holder.nrpEdit.getText().toString().equals("")) {
                holder.nrpButton.setVisibility(View.VISIBLE);
                holder.nrpEdit.setVisibility(View.GONE);
            }
        } catch (Exception e) { }

        /*
            Jika NRP operator sebelumnya sudah terisi tetapi diganti,
            maka tampilkan seperti sedia kala
         */
        try {
            if (!adapter.items.get(position).getOprnrp().equals("")) {
                // Example: an oprnrp of "123" and typed text "1234" differ, so the button
                // reappears and the edit field hides.
                if (!adapter.items.get(position).getOprnrp().equals(adapter.items.get(position).getNrpoperator())) {
                    holder.nrpButton.setVisibility(View.VISIBLE);
                    holder.nrpEdit.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) { }
    }
}
