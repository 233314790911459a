/*
 * Passes a button click to InputJobPending's static submit method, along with the activity given
 * at construction.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.InputJobPending;

public class InputJobSubmitListener implements View.OnClickListener {

    public final InputJobPending pending;

    public InputJobSubmitListener(InputJobPending pending) {
        this.pending = pending;
    }

    @Override
    public void onClick(View view) {
        InputJobPending.submit(pending);
    }
}
