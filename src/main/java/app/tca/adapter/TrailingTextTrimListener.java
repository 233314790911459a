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
        // drop the separator appended after the chosen item
        int length = holder.sizeInput.getText().toString().length()-2;
        holder.sizeInput.setText(holder.sizeInput.getText().toString().trim().substring(0, length));
        holder.sizeInput.setSelection(length);
    }
}
