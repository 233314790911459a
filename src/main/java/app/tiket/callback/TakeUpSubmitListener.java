/*
 * Click listener that calls TakeUp.submitCloseTicket(activity) for the given screen, the same call
 * TakeUpSaveCallback repeats when the user retries.
 */
package app.tiket.callback;

import android.view.View;

import com.calnovik.general.jiep.help_desk.activity.TakeUp;

public class TakeUpSubmitListener implements View.OnClickListener {

    public final TakeUp activity;

    public TakeUpSubmitListener(TakeUp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TakeUp.submitCloseTicket(activity);
    }
}
