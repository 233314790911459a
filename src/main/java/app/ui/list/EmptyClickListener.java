/*
 * A click listener that ignores the FormAdapter it is given and does nothing when clicked.
 */
package app.ui.list;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

    public EmptyClickListener(FormAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
