/*
 * Click handler for one row of a cluster list: it opens ClusterGraderSettingOmas, passing the
 * row's cluster, unit, tanggal, jalan and pit values as extras under those same keys, read from
 * the adapter's clusters list at the stored position.
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omas.activity.ClusterGraderSettingOmas;

public class ClusterItemClickListener implements View.OnClickListener {

    public final ClusterAdapter adapter;
    /**
     * Fixed when the listener is created, so a click reads whatever row sits at this index in the
     * adapter's list at click time.
     */
    public final int position;

    public ClusterItemClickListener(ClusterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int positions = this.position;
        Intent intent = new Intent(adapter.context, ClusterGraderSettingOmas.class);
        intent.putExtra("cluster",adapter.clusters.get(positions).getCluster());
        intent.putExtra("unit",adapter.clusters.get(positions).getUnit());
        intent.putExtra("tanggal",adapter.clusters.get(positions).getTanggal());
        intent.putExtra("jalan",adapter.clusters.get(positions).getJalan());
        intent.putExtra("pit",adapter.clusters.get(positions).getPit());
        adapter.context.startActivity(intent);
    }

}
