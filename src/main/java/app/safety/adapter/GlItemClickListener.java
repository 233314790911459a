/*
 * Opens the detail screen for one tapped PdcaShListAdapter row. It passes two intent extras: a
 * header joining the row's number and name, and the row object itself. The row is looked up in
 * adapter.items when the tap happens.
 */
package app.safety.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.flds.activity.PdcaShDetail;

public class GlItemClickListener implements View.OnClickListener {

    public final PdcaShListAdapter adapter;
    public final int position;

    public GlItemClickListener(PdcaShListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PdcaShDetail.class);
        intent.putExtra("header", adapter.items.get(position).getGl_nrp() + " - " + adapter.items.get(position).getGl_name());
        // putExtra only accepts this object because ClsPdcaSh is Parcelable or Serializable, so
        // the detail screen receives it as an extra.
        intent.putExtra("data", adapter.items.get(position));
        adapter.context.startActivity(intent);
    }
}
