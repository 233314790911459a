/*
 * Click listener that takes the input activity but stores nothing and performs no action on click.
 */
package app.p2h.listeners;

import android.view.View;

import com.calnovik.general.mtbu.p2h.activity.P2HSaranaInput;

public class SaranaInputClickListener implements View.OnClickListener {

    public SaranaInputClickListener(P2HSaranaInput saranaInputActivity) {
    }

    @Override
    public void onClick(View view) {

    }
}
