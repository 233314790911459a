/*
 * Click listener holding a fixed key string. Each click calls submitRejection on the activity with
 * its userAction, read at click time, and that key.
 */
package quanenia.transaksi.callback;

import android.view.View;

import com.calnovik.general.brcb.quanenia.activity.ApproveSafetyLeader;

public class SafetyLeaderClickB implements View.OnClickListener {

    public final ApproveSafetyLeader leader;
    public final String key;

    public SafetyLeaderClickB(ApproveSafetyLeader approveSafetyLeader, String desc) {
        leader = approveSafetyLeader;
        key = desc;
    }

    @Override
    public void onClick(View v) {
        leader.submitRejection(leader.userAction, key);
    }
}
