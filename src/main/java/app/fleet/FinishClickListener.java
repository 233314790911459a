/*
 * Click listener that closes the FormTambahCluster activity it holds by calling finish on it when
 * its view is clicked.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FormTambahCluster;

public class FinishClickListener implements View.OnClickListener {
    public final FormTambahCluster cluster;

    public FinishClickListener(FormTambahCluster cluster) {
        this.cluster = cluster;
    }

    @Override
    public void onClick(View view) {
        cluster.finish();
    }
}
