/*
 * Keeps at most one cancel reason selected and publishes its text to the static
 * BlastingActualForm.instance.cancelReason. BlastingActualForm.instance must be set before any
 * click.
 */
package app.blasting.ui;

import android.view.View;

import com.calnovik.blastmob.activity.BlastingActualForm;

public class CancelReasonClickListener implements View.OnClickListener {

    public final CancelReasonAdapter adapter;
    public final int position;

    public CancelReasonClickListener(CancelReasonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clears every other row first. Example: row 1 is checked and row 2 is clicked; row 1
        // becomes 0, row 2 becomes 1, and cancelReason takes row 2's text.
        for (int i = 0; i < adapter.reasons.size(); i++) {
            if (i != position)
                adapter.reasons.get(i).setIs_chekbox(0);
        }

        // A second click on the already selected row unchecks it and resets cancelReason, leaving
        // no reason chosen.
        if (adapter.reasons.get(position).getIs_chekbox() == 1) {
            adapter.reasons.get(position).setIs_chekbox(0);
            BlastingActualForm.instance.cancelReason = "";
        } else {
            adapter.reasons.get(position).setIs_chekbox(1);
            BlastingActualForm.instance.cancelReason = adapter.reasons.get(position).getCancel_reason();
        }
        // Rebinds every row so that all checkboxes match the flags just changed, including the
        // rows that were cleared.
        adapter.notifyDataSetChanged();

    }

}
