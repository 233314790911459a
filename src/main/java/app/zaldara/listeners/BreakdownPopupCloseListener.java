/*
 * Dismisses NewBreakdownActivity's operatorPopup when clicked. The popup must already exist when
 * the tap happens, since it is dereferenced directly.
 */
package app.zaldara.listeners;

import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.NewBreakdownActivity;

public class BreakdownPopupCloseListener implements View.OnClickListener {

    public final NewBreakdownActivity activity;

    public BreakdownPopupCloseListener(NewBreakdownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.operatorPopup.dismiss();
    }
}
