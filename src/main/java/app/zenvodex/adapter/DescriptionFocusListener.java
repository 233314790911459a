/*
 * Copies a checklist row's description text into its record when the field loses focus.
 */
package app.zenvodex.adapter;

import android.view.View;

import app.zenvodex.adapter.DckkDetailAdapter.DckkDetailViewHolder;

public class DescriptionFocusListener implements View.OnFocusChangeListener {
    public final DckkDetailAdapter adapter;
    public final int position;
    public final DckkDetailViewHolder holder;

    public DescriptionFocusListener(DckkDetailAdapter adapter, int position, DckkDetailViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Typing alone does not update the record; the text is saved only on focus loss, which is
        // why the photo picker also saves it before it opens.
        if (!hasFocus) {
            adapter.details.get(position).setTemuan_deskripsi(holder.edtDeskripsi.getText().toString());
        }
    }
}
