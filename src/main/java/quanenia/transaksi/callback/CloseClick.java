/*
 * Click listener that finishes the given ApproveSafetyLeader activity on any click; its behaviour
 * is identical to BackClick.
 */
package quanenia.transaksi.callback;

import android.view.View;

import com.calnovik.general.brcb.quanenia.activity.ApproveSafetyLeader;

public class CloseClick implements View.OnClickListener {

    public final ApproveSafetyLeader activity;

    public CloseClick(ApproveSafetyLeader approveSafetyLeader) {
        activity = approveSafetyLeader;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
