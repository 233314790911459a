package app.tca.adapter;

import android.view.View;
import android.widget.AdapterView;

/**
 * After an item is picked from the size list, strips the two trailing characters added after it.
 */
public class TrailingTextTrimListener implements AdapterView.OnItemClickListener {

    public final IxvoBexAdapter.TyreRowHolder holder;

    public TrailingTextTrimListener(IxvoBexAdapter parent, IxvoBexAdapter.TyreRowHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // drop the separator appended after the chosen item; the cut is made on the untrimmed
        // text, never below zero, and only then is the rest trimmed
        String text = holder.sizeInput.getText().toString();
        String cut = text.substring(0, Math.max(0, text.length() - 2)).trim();
        holder.sizeInput.setText(cut);
        holder.sizeInput.setSelection(cut.length());
    }
}
