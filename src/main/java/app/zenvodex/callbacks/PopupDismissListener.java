/*
 * Click listener that only dismisses its PopupWindow; the DckkInputDetail argument is accepted but
 * never kept.
 */
package app.zenvodex.callbacks;

import android.view.View;
import android.widget.PopupWindow;

import com.calnovik.onepama.brcb.dckk.activity.DckkInputDetail;

public class PopupDismissListener implements View.OnClickListener {
    public final PopupWindow popup;

    public PopupDismissListener(DckkInputDetail context, PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        this.popup.dismiss();
    }
}
