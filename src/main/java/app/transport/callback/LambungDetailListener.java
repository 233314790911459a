/*
 * Implements the lambung adapter's click interface bound to the given detail screen, and declares
 * no handlers of its own.
 */
package app.transport.callback;

import com.calnovik.general.jiep.transport.activity.DetailLambungActivity;

import app.transport.adapter.LambungAdapter;

public class LambungDetailListener implements LambungAdapter.OnLambungClickListener {

    private final DetailLambungActivity activity;

    public LambungDetailListener(DetailLambungActivity activity) {
        this.activity = activity;
    }

}
