/*
 * Opens the TcalInputAlatBaru screen for a row of EllipseAdapter, passing that row's asset number
 * and sub-asset description as the asset_no and nama_asset extras. The row is read from
 * visibleItems at the position stored when the listener was made, so it follows the filtered list.
 */
package app.tcal.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalInputAlatBaru;

public class InputAlatClickListener implements View.OnClickListener {

    public final EllipseAdapter adapter;
    /**
     * Index into visibleItems at bind time; filtering calls notifyDataSetChanged, which rebinds
     * the rows and replaces this listener with one for the new index.
     */
    public final int position;

    public InputAlatClickListener(EllipseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TcalInputAlatBaru.class);
        intent.putExtra("asset_no", adapter.visibleItems.get(position).getAsset_no() );
        intent.putExtra("nama_asset", adapter.visibleItems.get(position).getSub_asset_desc());
        adapter.context.startActivity(intent);
    }

}
