/*
 * Opens the cluster grader settings screen for one tapped grader, passing its fields as intent
 * extras and closing the current activity.
 */
package app.ui.list;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.calnovik.general.ClusterGraderSetting;
import com.calnovik.general.model.ClsClusterGrader;

import app.ClusterGraderScreenHolder;

public class ClusterGraderClickListener implements View.OnClickListener {

    public final ClusterGraderAdapter.ClusterGraderViewHolder holder;
    public final ClsClusterGrader grader;

    public ClusterGraderClickListener(ClusterGraderAdapter adapter, ClusterGraderAdapter.ClusterGraderViewHolder holder, ClsClusterGrader grader) {
        this.holder = holder;
        this.grader = grader;
    }

    /**
     * The holder must also be a ClusterGraderScreenHolder, since it is cast to reach
     * owner.activity; any other holder type makes the click throw ClassCastException.
     */
    @Override public void onClick(View view) {
        ClusterGraderScreenHolder callback = (ClusterGraderScreenHolder) holder;
        Intent intent = new Intent(callback.owner.activity, ClusterGraderSetting.class);

            intent.putExtra("area",grader.getArea());
            intent.putExtra("jalan",grader.getJalan());
            intent.putExtra("unit",grader.getUnit());
            intent.putExtra("operator",grader.getOperator());
            intent.putExtra("keterangan",grader.getKeterangan());
            intent.putExtra("pid",grader.getPid());
            // getUnit here and getJalan in the log call are dereferenced with toString, so a null
            // unit or jalan throws.
            Toast.makeText(callback.owner.activity,
                    grader.getUnit().toString(),Toast.LENGTH_LONG).show();
        // The settings activity is started before this one is finished, so the new screen replaces
        // the list. The log line after finish still runs because finish only schedules teardown.
        callback.owner.activity.startActivity(intent);
        callback.owner.activity.finish();
        Log.d("Berhasil",grader.getJalan().toString() + " - " + grader.getUnit().toString());
    }
}
