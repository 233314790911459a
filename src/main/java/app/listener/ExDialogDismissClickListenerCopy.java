/*
 * Closes the OccexInsert screen's popup window on any click; the clicked view itself is ignored.
 */
package app.listener;

import android.view.View;

import com.calnovik.occ.activity.OccexInsert;

public class ExDialogDismissClickListenerCopy implements View.OnClickListener {
    public final OccexInsert activity;

    public ExDialogDismissClickListenerCopy(OccexInsert activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
