/*
 * Click handler that closes the popup window of the given BelneTraMsmActivity. This is the same
 * popupWindow field that the ShMsm and InstrukturMsm click listeners dismiss after a selection.
 */
package app.belnetra.callback;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraMsmActivity;

public class SectionHeadDismissListener implements View.OnClickListener {
    public final BelneTraMsmActivity activity;

    public SectionHeadDismissListener(BelneTraMsmActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
