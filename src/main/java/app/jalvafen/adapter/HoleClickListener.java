/*
 * Handles a tap on a hole row. It opens a non-cancelable ChargeHoleDialog for that hole only when
 * the adapter's mode is 0 and the hole either has no type or has exactly the type shown in the
 * activity's jenisText field. In every other case the tap does nothing. The type comparison is
 * exact and case-sensitive.
 */
package app.jalvafen.adapter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import jalvafen.aksesoris.ui.ChargeHoleDialog;

public class HoleClickListener implements View.OnClickListener {

    public final HoleAdapter adapter;
    public final int position;

    public HoleClickListener(HoleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only holes without a type or of the currently selected type can be charged, and only in mode 0
        if ((TextUtils.isEmpty(adapter.items.get(position).getJenis())
                || adapter.items.get(position).getJenis().equals(adapter.activity.jenisText.getText().toString())) && adapter.mode == 0) {

            // The charging-sheet activity is passed as both of the dialog's first two arguments,
            // followed by the tapped hole.
            Dialog taskDetail = new ChargeHoleDialog(
                    adapter.activity,
                    adapter.activity,
                    adapter.items.get(position)
            );

            taskDetail.show();
            taskDetail.setCancelable(false);
        }
    }
}
