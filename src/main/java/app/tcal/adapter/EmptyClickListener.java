/*
 * A click listener that does nothing; it does not keep its adapter argument.
 */
package app.tcal.adapter;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(BuffingJobAdapter adapter) {}

    @Override
    public void onClick(View view) {
        //NO ACTION
    }
}
