/*
 * Closes the popup, empties the search text and the item list, and sets the selection back to "0".
 * DismissResetClickListener does the same but keeps the text and the list.
 */
package app.melvarix.ui;

import android.view.View;

import com.calnovik.melvarix.activity.MelvarixPengajuanSIMSIB;

public class ResetFormClickListener implements View.OnClickListener {

    public final MelvarixPengajuanSIMSIB activity;

    public ResetFormClickListener(MelvarixPengajuanSIMSIB activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.searchInput.setText("");
        activity.itemList.clear();
        activity.selectedId = "0";
    }
}
