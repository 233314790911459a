/*
 * Click listener built from a problem adapter; it keeps nothing from the adapter and ignores every
 * click.
 */
package app.omas.ui;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(ProblemAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
        // No action
    }
}
