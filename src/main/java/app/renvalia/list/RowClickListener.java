/*
 * Set on every row by RenvaliaAdapter; onClick is empty, so taps do nothing.
 */
package app.renvalia.list;

import android.view.View;

public class RowClickListener implements View.OnClickListener {
    public RowClickListener(RenvaliaAdapter renvaliaAdapter) {
    }

    @Override
    public void onClick(View v) {

    }
}
