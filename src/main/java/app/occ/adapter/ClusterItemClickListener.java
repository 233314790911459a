/*
 * Routes a tap on a cluster row to one of two insert screens, picked by the adapter's type string.
 */
package app.occ.adapter;

import android.view.View;

import com.calnovik.occ.activity.OccexInsert;
import com.calnovik.occ.activity.OcchdInsert;
import com.calnovik.onepama.table.occ.tbl_cluster;

public class ClusterItemClickListener implements View.OnClickListener {

    public final ClusterAdapter adapter;
    public final int position;

    public ClusterItemClickListener(ClusterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Puts the picked cluster into the form that opened the list and closes the popup
        if (adapter.type.equals("HD")) {
            // Relies on the static instance of the header form having been set. "HD" routes here,
            // "EX" routes to the other form, and any other type does nothing. The row is read from
            // the shown list at click time, so the position indexes the filtered list.
            OcchdInsert activity = OcchdInsert.instance;
            tbl_cluster gl = adapter.clusters.get(position);
            activity.clusterEdit.setText(gl.getClusterketerangan());
            activity.popupWindow.dismiss();
        } else if (adapter.type.equals("EX")) {
            OccexInsert activity = OccexInsert.instance;
            tbl_cluster gl = adapter.clusters.get(position);
            activity.clusterInput.setText(gl.getClusterketerangan());
            activity.popupWindow.dismiss();
        }
    }
}
