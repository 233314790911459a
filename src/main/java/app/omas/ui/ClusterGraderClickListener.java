/*
 * Click listener whose onClick does nothing; the constructor takes the activity but keeps no
 * reference to it.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ClusterGraderSettingOmas;

public class ClusterGraderClickListener implements View.OnClickListener {
    public ClusterGraderClickListener(ClusterGraderSettingOmas activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
