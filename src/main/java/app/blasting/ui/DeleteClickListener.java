/*
 * Sends a delete request for one detail row to the screen chosen by the adapter's mode, passing
 * the record's bdetail_pid and its position.
 */
package app.blasting.ui;

import android.view.View;

import com.calnovik.blastmob.activity.BlastingActualForm;
import com.calnovik.blastmob.activity.DetailBlastingExplosive;

public class DeleteClickListener implements View.OnClickListener {

    public final BlastingDetailAdapter adapter;
    public final int position;

    public DeleteClickListener(BlastingDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Mode 1 goes to DetailBlastingExplosive and mode 2 to BlastingActualForm. Any other mode
        // ignores the click. The static instance of the chosen screen must exist.
        if (adapter.mode == 1) {
            DetailBlastingExplosive.instance.showDialogConfirmationDeleteItem(adapter.items.get(position).getBdetail_pid(), position);
        } else if (adapter.mode == 2) {
            BlastingActualForm.instance.showDialogConfirmationDeleteItem(adapter.items.get(position).getBdetail_pid(), position);
        }
    }

}
