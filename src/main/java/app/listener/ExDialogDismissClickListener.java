/*
 * Click handler that closes the popup window held by the OccexInsert screen, whatever view it is
 * attached to.
 */
package app.listener;

import android.view.View;

import com.calnovik.occ.activity.OccexInsert;

public class ExDialogDismissClickListener implements View.OnClickListener {
    public final OccexInsert activity;

    public ExDialogDismissClickListener(OccexInsert activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
