/*
 * Closes the equipment popup on the progress detail screen and also hides the background view
 * behind it, so that view does not stay visible once the popup is gone.
 */
package app.transport.callback;

import android.view.View;

import com.calnovik.general.jiep.transport.activity.DetailUpdateProgessActivity;

public class BreakdownCancelListener implements View.OnClickListener {

    public final DetailUpdateProgessActivity detailActivity;

    public BreakdownCancelListener(DetailUpdateProgessActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override public void onClick(View v) {
        detailActivity.viewBg.setVisibility(View.GONE);
        detailActivity.popupEquipment.dismiss();
    }
}
