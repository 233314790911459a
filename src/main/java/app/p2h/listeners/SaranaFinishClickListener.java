/*
 * Closes the input screen when clicked. It serves as the Ok action of the info dialog shown when
 * the save request gets a non-2xx reply.
 */
package app.p2h.listeners;

import android.view.View;

import com.calnovik.general.mtbu.p2h.activity.P2HSaranaInput;

public class SaranaFinishClickListener implements View.OnClickListener {
    public final P2HSaranaInput saranaInputActivity;

    public SaranaFinishClickListener(P2HSaranaInput saranaInputActivity) {
        this.saranaInputActivity = saranaInputActivity;
    }

    @Override
    public void onClick(View view) {
        saranaInputActivity.finish();
    }
}
