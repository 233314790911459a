/*
 * Click handler for the operator popup's close icon; it dismisses whichever popup the fragment
 * currently holds in userPopup.
 */
package app.rapor.vhms.ui;

import android.view.View;

public class CloseButtonListener implements View.OnClickListener {
    public final VhmsHourlyFragment fragment;

    public CloseButtonListener(VhmsHourlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.userPopup.dismiss();
    }
}
