/*
 * Click listener that, when its view is clicked, calls the static FormTambahCluster.submitCluster
 * with the form instance it was given at construction.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FormTambahCluster;

public class ClusterClickListener implements View.OnClickListener {
    public final FormTambahCluster cluster;

    public ClusterClickListener(FormTambahCluster cluster) {
        this.cluster = cluster;
    }

    @Override
    public void onClick(View view) {
        FormTambahCluster.submitCluster(cluster);
    }
}
