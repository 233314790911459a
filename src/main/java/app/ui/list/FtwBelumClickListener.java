/*
 * Click handler for a ClsFTWBelumInput row: it keeps the row's item and callback but does no work
 * on click.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsFTWBelumInput;

public class FtwBelumClickListener implements View.OnClickListener{
    public final ClsFTWBelumInput item;
    public final BelumFtwAdapter.ItemClickListener holder;

    public FtwBelumClickListener(BelumFtwAdapter ftwBelumAdapter, BelumFtwAdapter.ItemClickListener holder, ClsFTWBelumInput input) {
        this.holder = holder;
        this.item = input;
    }

    @Override
    public void onClick(View view) {
        // the dashboard's handler does nothing on click; only a missing handler fails
        if (this.holder == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        }
    }
}
