/*
 * On a tap, copies the code of the cluster at the captured position into the cluster field of the
 * static DetailSettingSectHead instance, then finishes the activity held as adapter.context, which
 * must be an Activity because it is cast to one.
 */
package app.mapping.adapter;

import android.app.Activity;
import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.DetailSettingSectHead;
import com.calnovik.general.jiep.mds_ocr.model.ClsCluster;

public class ClusterClickListener implements View.OnClickListener {

    public final ClusterAdapter adapter;
    public final int position;

    public ClusterClickListener(ClusterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        final DetailSettingSectHead activity = DetailSettingSectHead.instance;
        final ClsCluster cluster = adapter.items.get(position);

        activity.clusterEdit.setText(cluster.getClusterkode());

        ((Activity) adapter.context).finish();
    }
}
