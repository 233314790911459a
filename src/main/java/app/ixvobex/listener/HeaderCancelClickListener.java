package app.ixvobex.listener;

import android.view.View;

import com.calnovik.tca.activity.IxvoBexTasklist;

/**
 * Closes the tasklist's unit header dialog without saving.
 */
public class HeaderCancelClickListener implements View.OnClickListener {
    private final IxvoBexTasklist tasklist;

    public HeaderCancelClickListener(IxvoBexTasklist tasklist) {
        this.tasklist = tasklist;
    }

    @Override
    public void onClick(View v) {
        tasklist.dialog.dismiss();
    }
}
