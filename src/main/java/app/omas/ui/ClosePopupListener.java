package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ClusterGraderSettingOmas;

/**
 * Close handler of the cluster picker popup of ClusterGraderSettingOmas.
 */
public class ClosePopupListener implements View.OnClickListener {
    public final ClusterGraderSettingOmas activity;

    public ClosePopupListener(ClusterGraderSettingOmas activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
