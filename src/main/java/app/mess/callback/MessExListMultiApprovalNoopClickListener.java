/*
 * Click listener whose constructor ignores the activity it is given and whose onClick does
 * nothing; it serves as the Ok action of the multi-approval error dialog.
 */
package app.mess.callback;

import android.view.View;

import com.calnovik.general.mtbu.mess.activity.MessExListMultiApprovalCheckIn;

public class MessExListMultiApprovalNoopClickListener implements View.OnClickListener {

    public MessExListMultiApprovalNoopClickListener(MessExListMultiApprovalCheckIn activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
