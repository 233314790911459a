/*
 * Forwards a tap on a GenericListAdapter row to the adapter's adapterItemListener, passing the
 * item at the captured position. The item is looked up in adapter.items at click time, and nothing
 * happens when no listener is set.
 */
package app.zaldara.adapter;

import android.view.View;

import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;

public class ItemClickListener implements View.OnClickListener
{
    public final GenericListAdapter adapter;
    public final int position;

    public ItemClickListener(GenericListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdapterItemClickListener listener = this.adapter.adapterItemListener;
        if (listener != null) listener.onItemClick(this.adapter.items.get(position));
    }
}
