/*
 * Dialog button handler that returns from the feedback form to the task list. It starts
 * TakslistDataCnm with a Menu1 extra of "Insert Data Selesai", then finishes the form so Back does
 * not reopen it.
 */
package app.belnetra.callback;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnovik.belnetra.activity.BelneTraFeedbackCnm;
import com.calnovik.belnetra.activity.TakslistDataCnm;

public class FeedbackMenuClickListener implements DialogInterface.OnClickListener {

    public final BelneTraFeedbackCnm activity;
    public FeedbackMenuClickListener(BelneTraFeedbackCnm f) {
        activity = f ;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent mIntent = new Intent(activity, TakslistDataCnm.class);
        mIntent.putExtra("Menu1", "Insert Data Selesai");
        activity.startActivity(mIntent);
        activity.finish();
    }
}
