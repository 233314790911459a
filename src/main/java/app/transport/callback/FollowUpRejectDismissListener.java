/*
 * On click, closes the reject-reason popup window without sending a request or changing the
 * activity's layouts.
 */
package app.transport.callback;

import android.view.View;
import android.widget.PopupWindow;

import com.calnovik.general.jiep.transport.activity.FollowUpResetKm;

public class FollowUpRejectDismissListener implements View.OnClickListener
{
    private final PopupWindow window;

    public FollowUpRejectDismissListener(FollowUpResetKm km, PopupWindow window)
    {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        this.window.dismiss();
    }
}
