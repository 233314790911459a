/*
 * Click handler for the retry button of the connection-failure dialog; a click reruns the
 * production load on the fragment it was given.
 */
package dalsavio.ui;

import android.view.View;

public class ObProductionRetryListener implements View.OnClickListener {

    public final ObProductionFragment owner;

    public ObProductionRetryListener(ObProductionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ObProductionFragment.refresh(this.owner);
    }
}
