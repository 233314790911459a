/*
 * On a row click, builds a JalvafenTaskDialog for the blast code at the stored position with the
 * BlastBoom activity as its owner, shows it, makes it non-cancelable and clears its window
 * background.
 */
package app.jalvafen.adapter;

import android.app.Dialog;
import android.view.View;

import jalvafen.aksesoris.ui.JalvafenTaskDialog;

public class BlastcodeDetailListener implements View.OnClickListener {

    public final BlastcodeAdapter adapter;
    public final int position;

    public BlastcodeDetailListener(BlastcodeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Dialog taskDetail = new JalvafenTaskDialog(
                adapter.activity,
                adapter.items.get(position)
        );

        taskDetail.show();
        taskDetail.setCancelable(false);
        // Replaces the dialog window's default background with transparency, so that only the
        // dialog's own content is drawn.
        taskDetail.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
