/*
 * Applies a picked cluster entry to the cluster grader setting screen. It fills the road and
 * cluster fields, writes a summary line built from the pit id, the cluster name and the screen's
 * formatted date, and then closes the screen's pick popup.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ClusterGraderSettingOmas;
import com.calnovik.omas.model.ClsClusterGraderOmas;

import app.text.ViewUtils;

public class ClusterGraderPickListener implements View.OnClickListener {

    public final ClsClusterGraderOmas clusterData;

    public ClusterGraderPickListener(ClusterGraderAdapter adapter, ClsClusterGraderOmas data) {
        this.clusterData = data;
    }

    @Override
    public void onClick(View v) {
        // The screen is reached through its static instance field, so that activity must exist
        // before a pick is made.
        ClusterGraderSettingOmas act = ClusterGraderSettingOmas.instance;
        String clusterName = clusterData.getCluster();
        String pitName = clusterData.getJalan();
        String pitId = clusterData.getPit();

        act.txtjalan.setText(pitName);
        act.edtCluster.setText(clusterName);

        String prefix = "PIT: ";
        String clusterStr = pitId;
        String separator = " | CLUSTER: ";
        // The summary joins the labelled pit id and cluster name, and the activity's formattedDate
        // is appended after the date label.
        String infoText = ViewUtils.buildFiveStrings(prefix, clusterStr, separator, clusterName, " | TANGGAL :")
                .append(act.formattedDate)
                .toString();
        act.edt_resume.setText(infoText);

        act.popupWindow.dismiss();
    }
}
