/*
 * Handles a tap on a division tile. At click time it looks up the division at the stored position
 * in the adapter's list and passes it to the adapter's listener through onItemAdapterSelected.
 */
package app.garlefen.adapter;

import android.view.View;

import com.calnovik.general.model.ClsGarlefen;

import garlefen.listener.ItemAdapterListener;

public class DivisiClickListener implements View.OnClickListener {

    public final DivisiAdapter adapter;
    public final int position;

    public DivisiClickListener(DivisiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ItemAdapterListener menuListener = adapter.listener;
        ClsGarlefen.ClsItemAdapter item = adapter.divisions.get(position);
        menuListener.onItemAdapterSelected(item);
    }
}
