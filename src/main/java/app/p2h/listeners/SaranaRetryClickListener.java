/*
 * Retries the input submission on click by calling the static P2HSaranaInput.submitInput on the
 * stored activity. The network-failure dialog uses it as its Try Again action.
 */
package app.p2h.listeners;

import android.view.View;

import com.calnovik.general.mtbu.p2h.activity.P2HSaranaInput;

public class SaranaRetryClickListener implements View.OnClickListener {

    public final P2HSaranaInput saranaInputActivity;

    public SaranaRetryClickListener(P2HSaranaInput saranaInputActivity) {
        this.saranaInputActivity = saranaInputActivity;
    }

    @Override
    public void onClick(View view) {
        P2HSaranaInput.submitInput(saranaInputActivity);
    }
}
