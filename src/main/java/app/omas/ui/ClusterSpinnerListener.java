/*
 * Selection handler for ClusterGraderSettingOmas that blanks the cluster text field and shows a
 * prompt hint whenever a new selection no longer matches the cluster and pit passed in the
 * launching intent.
 */
package app.omas.ui;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.omas.activity.ClusterGraderSettingOmas;

public class ClusterSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ClusterGraderSettingOmas activity;
    public ClusterSpinnerListener(ClusterGraderSettingOmas clusterGraderSettingOmas) {
        this.activity = clusterGraderSettingOmas;
    }
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // The field is cleared if the intent lacks cluster or pit, or if either the field text or
        // the selected pit differs from them. For example, with intent pit A and the field still
        // holding the intent cluster, picking pit B clears the field, while reselecting A leaves
        // it alone.
        if (activity.getIntent().getStringExtra("cluster") == null || activity.getIntent().getStringExtra("pit") == null || !this.activity.edtCluster.getText().toString().equals(activity.getIntent().getStringExtra("cluster")) || !this.activity.spnPit.getSelectedItem().toString().equals(activity.getIntent().getStringExtra("pit"))) {
            this.activity.edtCluster.setText("");
            this.activity.edtCluster.setHint("Pilih Cluster-->");
        }
    }
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
