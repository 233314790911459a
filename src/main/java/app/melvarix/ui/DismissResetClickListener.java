/*
 * Closes the activity's popup window and resets its selectedId to "0", while leaving the search
 * text and the item list as they were.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixPengajuanSIMSIB;

public class DismissResetClickListener implements View.OnClickListener {

    public final MelvarixPengajuanSIMSIB activity;

    public DismissResetClickListener(MelvarixPengajuanSIMSIB activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.selectedId = "0";
    }
}
