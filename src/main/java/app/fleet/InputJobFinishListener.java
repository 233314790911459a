/*
 * Closes the InputJobPending activity on click; InputJobCallback sets it as the Ok button of its
 * success dialog.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.InputJobPending;

public class InputJobFinishListener implements View.OnClickListener {

    public final InputJobPending pending;

    public InputJobFinishListener(InputJobPending pending) {
        this.pending = pending;
    }

    @Override
    public void onClick(View view) {
        pending.finish();
    }
}
