/*
 * Click listener for the popup's close icon that dismisses the MorFragment's current popupWindow.
 */
package app.rapor.vhms.ui;

import android.view.View;

public class DismissPopupListener implements View.OnClickListener {
    public final MorFragment fragment;

    public DismissPopupListener(MorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
    }
}
