/*
 * Click listener that closes the OPAObservasiInput activity it was given by calling finish when
 * the view is tapped.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.OPAObservasiInput;

public class ObservasiCloseListener implements View.OnClickListener {
    public final OPAObservasiInput input;

    public ObservasiCloseListener(OPAObservasiInput input) {
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        input.finish();
    }
}
