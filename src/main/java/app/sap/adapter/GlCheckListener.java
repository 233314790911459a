/*
 * Click handler for a GlAdapter row on the AssignGL screen. It marks the clicked item checked,
 * records its position as the adapter's selection, redraws the list, and passes the item's NRP to
 * the host activity.
 */
package app.sap.adapter;

import android.view.View;

import com.calnovik.sap.activity.AssignGL;
import com.calnovik.sap.models.ClsSAPGL;

public class GlCheckListener implements View.OnClickListener {

    public final GlAdapter adapter;
    public final ClsSAPGL item;

    public final int position;

    public GlCheckListener(GlAdapter adapter, int position, ClsSAPGL item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.items.get(position).setCHECK(true);
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        ((AssignGL) adapter.context).glNrp = item.getNRP();
    }
}
