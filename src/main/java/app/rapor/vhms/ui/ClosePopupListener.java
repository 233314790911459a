/*
 * Click listener that closes the operatorPopup of the RaporOperatorFragment it was built with.
 */
package app.rapor.vhms.ui;

import android.view.View;

public class ClosePopupListener implements View.OnClickListener {
    public final RaporOperatorFragment host;

    public ClosePopupListener(RaporOperatorFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.operatorPopup.dismiss();
    }
}
