/*
 * Click handler that does nothing; its constructor ignores the adapter it receives.
 */
package app.fleet;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(ProductivityAdapter2 productivityAdapter2) {
    }

    @Override
    public void onClick(View v) {

    }
}
