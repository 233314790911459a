/*
 * Calls the activity's readData method on each click, ignoring which view was clicked.
 */
package app.mess.callback;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.MessExListMultiApprovalCheckIn;

public class ReadDataClickListener implements View.OnClickListener {
    public final MessExListMultiApprovalCheckIn activity;

    public ReadDataClickListener(MessExListMultiApprovalCheckIn activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.readData();
    }
}
