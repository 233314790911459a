/*
 * Closes the popup window held in DetailSettingSectHead's popupWindow field; that field must
 * already reference a popup when the click arrives.
 */
package app.mapping.listener;

import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.DetailSettingSectHead;

public class SectHeadDismissListener implements View.OnClickListener {
    public final DetailSettingSectHead activity;

    public SectHeadDismissListener(DetailSettingSectHead activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
