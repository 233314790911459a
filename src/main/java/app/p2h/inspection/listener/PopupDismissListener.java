/*
 * Click listener that closes the PopupWindow it was built with; the clicked view is ignored.
 */
package app.p2h.inspection.listener;

import android.view.View;
import android.widget.PopupWindow;

import com.calnovik.general.jiep.p2h.activity.P2HInputDetail;

public class PopupDismissListener implements View.OnClickListener{
    public final PopupWindow popup;

    public PopupDismissListener(P2HInputDetail detail, PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
