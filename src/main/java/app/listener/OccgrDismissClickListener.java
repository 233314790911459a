/*
 * Closes the operator popup of the Occgr screen whenever the view it is set on is clicked.
 */
package app.listener;

import android.view.View;

import com.calnovik.occ.activity.Occgr;

public class OccgrDismissClickListener implements View.OnClickListener {
    public final Occgr activity;

    public OccgrDismissClickListener(Occgr activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.operatorPopup.dismiss();
    }
}
