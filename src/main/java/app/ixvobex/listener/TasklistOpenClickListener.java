/*
 * Click handler on the main IxvoBex screen that starts the IxvoBexTasklist activity with an
 * explicit intent carrying no extras. The calling activity stays below it on the back stack.
 */
package app.ixvobex.listener;

import android.content.Intent;
import android.view.View;

import com.calnovik.tca.activity.IxvoBexActivity;
import com.calnovik.tca.activity.IxvoBexTasklist;

public class TasklistOpenClickListener implements View.OnClickListener {
    private final IxvoBexActivity activity;

    public TasklistOpenClickListener(IxvoBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, IxvoBexTasklist.class));
    }
}
