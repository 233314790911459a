/*
 * Click listener that calls TakeUp.submitTicket(activity) for the given screen, the same call
 * TakeUpCloseCallback uses for its retry.
 */
package app.tiket.callback;

import android.view.View;

import com.calnovik.general.jiep.help_desk.activity.TakeUp;

public class TakeUpDismissListener implements View.OnClickListener {

    public final TakeUp activity;

    public TakeUpDismissListener(TakeUp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TakeUp.submitTicket(activity);
    }
}
