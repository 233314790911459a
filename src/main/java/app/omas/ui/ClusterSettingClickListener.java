/*
 * Click handler that passes the activity it was built with to the static
 * ClusterGraderSettingOmas.SubmitMapping on every click, and keeps no other state.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ClusterGraderSettingOmas;

public class ClusterSettingClickListener implements View.OnClickListener {

    public final ClusterGraderSettingOmas activity;

    public ClusterSettingClickListener(ClusterGraderSettingOmas activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClusterGraderSettingOmas.SubmitMapping(activity);

    }
}
